/*
 * Property reference to the pauseAnimationEvent field of CellEvents. get returns the stored
 * AssemEvent as is, null included.
 */
package app.ui;

import com.bytedance.assem.arch.extensions.AssemEvent;

public final class PauseEventProperty extends StatePropertyReference {
    public static final PauseEventProperty INSTANCE = new PauseEventProperty();

    public PauseEventProperty() {
        super(CellEvents.class, "pauseAnimationEvent", "getPauseAnimationEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException before the field is read.
        CellEvents events = (CellEvents) receiver;
        AssemEvent event = events.pauseAnimationEvent;
        return event;
    }
}
