/*
 * Kotlin property reference to updateLegacyDataEvent on HolderEventSource, typed as AssemEvent by
 * its getter signature and shared through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LegacyDataEventProperty extends PropertyReference1Impl {
    public static final LegacyDataEventProperty INSTANCE = new LegacyDataEventProperty();

    public LegacyDataEventProperty() {
        super(HolderEventSource.class, "updateLegacyDataEvent", "getUpdateLegacyDataEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object holderEventSource) {
        // Reads the field directly. Receivers of other types fail the cast.
        return ((HolderEventSource) holderEventSource).updateLegacyDataEvent;
    }
}
