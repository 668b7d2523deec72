/*
 * Property reference object for the playProgressEvent field of CellEvents; get casts the receiver
 * and returns that field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayProgressEventGetter extends PropertyReference1Impl {
    public static final PlayProgressEventGetter INSTANCE = new PlayProgressEventGetter();

    public PlayProgressEventGetter() {
        super(CellEvents.class, "playProgressEvent", "getPlayProgressEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver that is not CellEvents raises ClassCastException.
        return ((CellEvents) obj).playProgressEvent;
    }
}
