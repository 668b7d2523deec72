/*
 * Forwards four Number arguments as floats, in order, to the bound item's onPositionChange edges
 * left, top, right, bottom, then returns Unit; a non-Number argument throws.
 */
package app.ui;

import kotlin.Unit;

public final class PositionReference2 extends FunctionReferenceBase implements FourArgCallback {
    public PositionReference2(Object boardItem) {
        super(4, boardItem, BoardItem2.class, "onPositionChange", "onPositionChange(FFFF)V", 0);
    }

    @Override
    public final Object invoke(Object x, Object y, Object width, Object height) {
        ((BoardItem2)this.receiver).onPositionChange(((Number) x).floatValue(), ((Number) y).floatValue(), ((Number) width).floatValue(), ((Number) height).floatValue());
        return Unit.INSTANCE;
    }
}
