/*
 * Runnable that requests a new layout pass for a text view inside a named trace section,
 * swallowing only throwables the exception filter marks as ignorable.
 */
package app.ui;

public final class RequestLayoutTask implements Runnable {
    public final ScalableTextView2 view;

    @Override
    public final void run() {
        ScalableTextView2 target = view;
        TraceLogger.beginSection("PlaybookLiveCenterStepsViewImplV2@81de.setTextWithAutoSizeReset$1$1");

        try {
            target.requestLayout();
        } catch (Throwable throwable) {
            // Any other throwable is rethrown to the caller.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.endSection("PlaybookLiveCenterStepsViewImplV2@81de.setTextWithAutoSizeReset$1$1");
    }

    public RequestLayoutTask(ScalableTextView2 view) {
        this.view = view;
    }
}
