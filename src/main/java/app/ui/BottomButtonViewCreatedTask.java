/*
 * Runnable that applies view state 0 to the bottom-button container's button view inside a named
 * trace section, and swallows only those errors the exception filter accepts as ignorable.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer;

public final class BottomButtonViewCreatedTask implements Runnable {

    public final FeedBottomButtonContainer container;

    public BottomButtonViewCreatedTask(FeedBottomButtonContainer container) {
        this.container = container;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FeedBottomButtonContainer@407d.onViewCreated$3");
        try {
            ViewStateHelper.applyState(0, this.container.getButtonView());
        } catch (Throwable throwable) {
            // only errors the filter accepts are swallowed
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        // Reached only when applyState returns or its error is ignored; an error that is rethrown
        // skips this end marker.
        TraceLogger.end("FeedBottomButtonContainer@407d.onViewCreated$3");
    }
}
