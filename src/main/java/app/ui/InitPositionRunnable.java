/*
 * Reports a draggable layout's current position by calling notifyPositionChanged(null) inside a
 * trace section, and rethrows a throwable only when ExceptionFilter does not swallow it.
 */
package app.ui;

public final class InitPositionRunnable implements Runnable {
    public final DraggableFrameLayout layout;

    public InitPositionRunnable(DraggableFrameLayout draggableFrameLayout) {
        this.layout = draggableFrameLayout;
    }

    @Override
    public final void run() {
        TraceSection.begin("LiveBoardDraggableLayout@61a4.<init>$1");
        try {
            this.layout.notifyPositionChanged(null);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceSection.end("LiveBoardDraggableLayout@61a4.<init>$1");
    }
}
