/*
 * Single reusable property-reference object for HolderEventSource's updateLegacyDataEvent, a
 * separate field from updateLegacyBackupDataEvent.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LegacyDataEventPropertyAlt extends PropertyReference1Impl {
    public static final LegacyDataEventPropertyAlt INSTANCE = new LegacyDataEventPropertyAlt();

    public LegacyDataEventPropertyAlt() {
        super(HolderEventSource.class, "updateLegacyDataEvent", "getUpdateLegacyDataEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the live field value without calling the getter named in the signature.
        return ((HolderEventSource) obj).updateLegacyDataEvent;
    }
}
