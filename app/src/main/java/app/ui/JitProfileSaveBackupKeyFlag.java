/*
 * Reads the jit_profile_save_backup_key setting from SettingsManager2 whenever invoke runs;
 * JitProfileSaveBackupKeyHolder caches it without synchronization.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JitProfileSaveBackupKeyFlag extends Lambda implements Function0 {
    public JitProfileSaveBackupKeyFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "jit_profile_save_backup_key", true, false);
    }
}
