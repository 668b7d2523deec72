/*
 * Holds one reusable INSTANCE of a Kotlin property reference to updateLegacyBackupDataEvent on
 * HolderEventSource, the same target as the other backup-event references.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BackupEventPropertyAlt2 extends PropertyReference1Impl {
    public static final BackupEventPropertyAlt2 INSTANCE = new BackupEventPropertyAlt2();

    public BackupEventPropertyAlt2() {
        super(HolderEventSource.class, "updateLegacyBackupDataEvent", "getUpdateLegacyBackupDataEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the live field value, so callers see whatever event object the holder stores at
        // call time.
        return ((HolderEventSource) obj).updateLegacyBackupDataEvent;
    }
}
