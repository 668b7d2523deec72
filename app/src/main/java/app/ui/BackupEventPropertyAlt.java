/*
 * Kotlin property reference, shared through INSTANCE, naming HolderEventSource's
 * updateLegacyBackupDataEvent and its AssemEvent-typed getter signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BackupEventPropertyAlt extends PropertyReference1Impl {
    public static final BackupEventPropertyAlt INSTANCE = new BackupEventPropertyAlt();

    public BackupEventPropertyAlt() {
        super(HolderEventSource.class, "updateLegacyBackupDataEvent", "getUpdateLegacyBackupDataEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // get bypasses that getter and returns the field itself. Any other receiver type throws
        // ClassCastException.
        return ((HolderEventSource) obj).updateLegacyBackupDataEvent;
    }
}
