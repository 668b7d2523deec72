/*
 * Supplies the Keva repository named im_internal_share_sort as a no-argument function, calling
 * Keva.getRepo again on every invoke.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImShareSortRepoProvider extends Lambda implements Function0 {
    public ImShareSortRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("im_internal_share_sort");
    }
}
