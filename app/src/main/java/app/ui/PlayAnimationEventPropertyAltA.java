/*
 * Property reference named playAnimationEvent on CellEvents, matching PlayAnimationEventProperty
 * in owner, name and signature, with its own static INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayAnimationEventPropertyAltA extends PropertyReference1Impl {
    public static final PlayAnimationEventPropertyAltA INSTANCE = new PlayAnimationEventPropertyAltA();

    public PlayAnimationEventPropertyAltA() {
        super(CellEvents.class, "playAnimationEvent", "getPlayAnimationEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Casts to CellEvents and reads LiveCenterDataManager, so other receiver types throw
        // ClassCastException.
        return ((CellEvents) obj).LiveCenterDataManager;
    }
}
