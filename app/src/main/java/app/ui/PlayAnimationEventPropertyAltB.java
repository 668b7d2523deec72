/*
 * Another property reference for CellEvents.playAnimationEvent, built with the same owner, name,
 * getter signature and flags as PlayAnimationEventProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayAnimationEventPropertyAltB extends PropertyReference1Impl {
    public static final PlayAnimationEventPropertyAltB INSTANCE = new PlayAnimationEventPropertyAltB();

    public PlayAnimationEventPropertyAltB() {
        super(CellEvents.class, "playAnimationEvent", "getPlayAnimationEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object cellEvents) {
        // The value comes from the LiveCenterDataManager field, read without calling a getter.
        return ((CellEvents) cellEvents).LiveCenterDataManager;
    }
}
