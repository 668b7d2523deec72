/*
 * Runnable that turns on uniform auto-sizing for a text view once its text reaches a line
 * threshold, then queues a separate relayout task on the view.
 */
package app.ui;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class AutoSizeTextTask implements Runnable {
    public final ScalableTextView2 textView;
    public final int minLines;
    public final int minSize;
    public final int maxSize;

    @Override
    public final void run() {
        ScalableTextView2 target = textView;
        TraceLogger.beginSection("PlaybookLiveCenterStepsViewImplV2@81de.setTextWithAutoSizeReset$1");

        try {
            // With minLines 2, text spanning 3 lines is resized and a layout requested, while a
            // single line leaves the view untouched.
            if (target.getLineCount() >= minLines) {
                AutoSizeUtils.applyUniformAutoSize(target, minSize, maxSize, 1, 2);
                HandlerHook.viewPost(target, new RequestLayoutTask(target));
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.endSection("PlaybookLiveCenterStepsViewImplV2@81de.setTextWithAutoSizeReset$1");
    }

    public AutoSizeTextTask(ScalableTextView2 textView, int minLines, int maxSize) {
        this.textView = textView;
        this.minLines = minLines;
        // Lower bound is fixed at 14 whatever the caller passes.
        this.minSize = 14;
        this.maxSize = maxSize;
    }
}
