/*
 * Touch adapter subclass adding nothing; its behaviour comes from TouchEventAdapter.
 */
package app.ui;

public final class EmptyGestureListener extends TouchEventAdapter {
    public EmptyGestureListener() {
    }
}
