/*
 * Runs each frame to set the controller's pendingMove and to re-post its own callback. This lets
 * the touch listener apply at most one window move per frame, until the callback is removed.
 */
package app.ui;

import android.view.Choreographer;

public final class FloatWindowFrameCallback implements Choreographer.FrameCallback {
    public final FloatWindowController2 controller;

    public FloatWindowFrameCallback(FloatWindowController2 controller) {
        this.controller = controller;
    }

    public final void doFrame(long frameTimeNanos) {
        controller.pendingMove = true;
        ViewUtils5.getChoreographer().postFrameCallback(controller.frameCallback);
    }
}
