/*
 * Pan listener for the move detector that passes the start of a pan to the dispatcher's current
 * move consumer.
 */
package app.ui;

import gesture.GestureEvent;

public final class MoveGestureListener implements PanListener {

    public final GestureHandler2 gestureHandler;

    public MoveGestureListener(GestureHandler2 gestureHandler2) {
        this.gestureHandler = gestureHandler2;
    }

    /**
     * Returns false when there is no move consumer or it refuses; otherwise calls the consumer's
     * onMove, not onMoveBegin, and returns true.
     */
    @Override // X.PanListener
    public final boolean onPanBegin(GestureEvent gestureEvent) {
        GestureConsumer moveConsumer = this.gestureHandler.dispatcher.moveConsumer;
        if (moveConsumer == null) {
            return false;
        }
        if (!moveConsumer.canConsume()) {
            return false;
        }
        moveConsumer.onMove(gestureEvent);
        return true;
    }

    /**
     * Pan movement and the pan end are ignored here.
     */
    @Override // X.PanListener
    public final void onPanMove(GestureEvent gestureEvent, float f, float f2) {
    }

    @Override // X.PanListener
    public final void onPanEnd(GestureEvent gestureEvent) {
    }
}
