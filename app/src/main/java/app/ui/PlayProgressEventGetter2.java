/*
 * Shared getter for CellEvents.playProgressEvent, described to PropertyReference1Impl by class,
 * name and signature and read straight from the receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayProgressEventGetter2 extends PropertyReference1Impl {
    public static final PlayProgressEventGetter2 INSTANCE = new PlayProgressEventGetter2();

    public PlayProgressEventGetter2() {
        super(CellEvents.class, "playProgressEvent", "getPlayProgressEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Only CellEvents receivers work; any other fails this cast.
        return ((CellEvents) obj).playProgressEvent;
    }
}
