/*
 * Kotlin property reference to TUCMaskState.hideMaskEvent, held in one static INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HideMaskEventProperty extends PropertyReference1Impl {
    public static final HideMaskEventProperty INSTANCE = new HideMaskEventProperty();

    public HideMaskEventProperty() {
        super(TUCMaskState.class, "hideMaskEvent", "getHideMaskEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Reads through the getter, and a receiver that is not a TUCMaskState throws
        // ClassCastException.
        return ((TUCMaskState) obj).getHideMaskEvent();
    }
}
