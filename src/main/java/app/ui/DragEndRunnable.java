/*
 * Runs after DraggableFrameLayout2 finishes its snap animation. Inside a trace span, it passes the
 * x it was given and the frame's current y to the frame's drag end listener, if one is set.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class DragEndRunnable implements Runnable {

    public final DraggableFrameLayout2 owner;
    /**
     * Holds the snap target x that the layout passes in, not the position where the press started.
     */
    public final float startX;

    public DragEndRunnable(DraggableFrameLayout2 frame, float x) {
        this.owner = frame;
        this.startX = x;
    }

    @Override
    public final void run() {
        LifecycleTraceLogger.begin("DraggableFrameLayout@6371.onTouchEvent$1");
        try {
            Function2 listener = owner.dragEndListener;
            if (listener != null) {
                listener.invoke(startX, owner.getY());
            }
        } catch (Throwable e) {
            // Errors the reporter handles are swallowed and the span is then closed; an error it
            // does not handle is rethrown, which skips the end call.
            if (!ExceptionReporterVoid.handle(e)) {
                throw e;
            }
        }
        LifecycleTraceLogger.end("DraggableFrameLayout@6371.onTouchEvent$1");
    }

}
