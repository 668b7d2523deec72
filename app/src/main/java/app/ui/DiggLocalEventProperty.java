/*
 * Kotlin property reference to AnchorEventBus's diggLocalEvent, an AssemEvent according to the
 * getter signature, exposed through a single INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DiggLocalEventProperty extends PropertyReference1Impl {
    public static final DiggLocalEventProperty INSTANCE = new DiggLocalEventProperty();

    public DiggLocalEventProperty() {
        super(AnchorEventBus.class, "diggLocalEvent", "getDiggLocalEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object eventBus) {
        // Returns the field from the bus passed in. Other types fail the cast.
        return ((AnchorEventBus) eventBus).diggLocalEvent;
    }
}
