/*
 * Kotlin property reference to HolderEventSource's updateLegacyBackupDataEvent. A single shared
 * INSTANCE lets callers name and read that field as a property object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BackupEventProperty extends PropertyReference1Impl {
    public static final BackupEventProperty INSTANCE = new BackupEventProperty();

    public BackupEventProperty() {
        super(HolderEventSource.class, "updateLegacyBackupDataEvent", "getUpdateLegacyBackupDataEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object holderEventSource) {
        // Reads the field directly rather than calling the getter named in the signature. A
        // receiver that is not a HolderEventSource fails the cast.
        return ((HolderEventSource) holderEventSource).updateLegacyBackupDataEvent;
    }
}
