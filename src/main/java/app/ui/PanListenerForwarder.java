/*
 * Accepts every pan start and ignores pan movement. Only the end of a pan is passed on, as a
 * settle call on owner.target.
 */
package app.ui;

import qon.GestureEvent;

public final class PanListenerForwarder implements PanListener {
    public final GestureHost owner;

    public PanListenerForwarder(GestureHost gestureHost) {
        this.owner = gestureHost;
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
        this.owner.target.settle();
    }
}
