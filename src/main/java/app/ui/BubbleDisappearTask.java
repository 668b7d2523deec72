/*
 * Stateless Runnable shared through INSTANCE. Inside a trace section, it clears
 * GuideStateHolder2.enabled when a bubble disappears.
 */
package app.ui;

public final class BubbleDisappearTask implements Runnable {
    public static final BubbleDisappearTask INSTANCE = new BubbleDisappearTask();

    @Override
    public final void run() {
        TraceLogger.begin("ToolbarGiftBehavior@a3b.onBubbleDisappear$4");
        // Failures go to ExceptionFilter. Only ignored ones reach the closing trace call, because
        // rethrown ones leave before it.
        try {
            GuideStateHolder2.enabled = false;
        } catch (Throwable tr) {
            if (!ExceptionFilter.shouldIgnore(tr)) {
                throw tr;
            }
        }
        TraceLogger.end("ToolbarGiftBehavior@a3b.onBubbleDisappear$4");
    }
}
