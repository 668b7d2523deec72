/*
 * Supplies the Keva repository for external share sort settings as a zero-argument Kotlin
 * function, which ExternalShareSortSettings wraps in a lazy.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SortSettingRepoFactory extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        return Keva.getRepo("keva_external_share_sort_setting_repo");
    }

    public SortSettingRepoFactory() {
        super(0);
    }
}
