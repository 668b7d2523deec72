/*
 * Kotlin property reference that reads onPreparePlayEvent from a PlayEventState, with one shared
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnPreparePlayEventProperty extends PropertyReference1Impl {
    public static final OnPreparePlayEventProperty INSTANCE = new OnPreparePlayEventProperty();

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so any argument that is not a PlayEventState throws
        // ClassCastException.
        return ((PlayEventState) obj).onPreparePlayEvent;
    }

    public OnPreparePlayEventProperty() {
        super(PlayEventState.class, "onPreparePlayEvent", "getOnPreparePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
