/*
 * Kotlin property reference that reads onPlayStopEvent from a PlayEventState, with one shared
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnPlayStopEventProperty extends PropertyReference1Impl {
    public static final OnPlayStopEventProperty INSTANCE = new OnPlayStopEventProperty();

    @Override
    public final Object get(Object playEventState) {
        // The cast is unchecked, so any argument that is not a PlayEventState throws
        // ClassCastException.
        return ((PlayEventState) playEventState).onPlayStopEvent;
    }

    public OnPlayStopEventProperty() {
        super(PlayEventState.class, "onPlayStopEvent", "getOnPlayStopEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
