/*
 * Reads the file_exist_method_opt_ab setting from SettingsManager2 whenever invoke runs;
 * FileExistMethodOptAbHolder caches it without synchronization.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileExistMethodOptAbFlag extends Lambda implements Function0 {
    public FileExistMethodOptAbFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "file_exist_method_opt_ab", true, false);
    }
}
