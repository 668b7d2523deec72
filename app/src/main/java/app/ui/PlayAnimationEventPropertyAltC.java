/*
 * Kotlin property reference for playAnimationEvent on CellEvents, with flags 0, exposed through a
 * single static INSTANCE like the other playAnimationEvent references here.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayAnimationEventPropertyAltC extends PropertyReference1Impl {
    public static final PlayAnimationEventPropertyAltC INSTANCE = new PlayAnimationEventPropertyAltC();

    public PlayAnimationEventPropertyAltC() {
        super(CellEvents.class, "playAnimationEvent", "getPlayAnimationEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object cellEvents) {
        // Returns LiveCenterDataManager from the cast receiver; a null receiver throws
        // NullPointerException.
        return ((CellEvents) cellEvents).LiveCenterDataManager;
    }
}
