/*
 * Accepts every pan start and ignores pan movement. Only the end of a pan reaches owner.callbacks,
 * as a settle call.
 */
package app.ui;

import qon.GestureEvent;

public final class PanGestureForwarder implements PanListener {
    public final GestureHandlers owner;

    public PanGestureForwarder(GestureHandlers gestureHandlers) {
        this.owner = gestureHandlers;
    }

    @Override
    public final boolean onPanBegin(GestureEvent gestureEvent) {
        return true;
    }

    @Override
    public final void onPan(GestureEvent gestureEvent, float f, float f2) {
    }

    @Override
    public final void onPanEnd(GestureEvent gestureEvent) {
        this.owner.callbacks.settle();
    }
}
