/*
 * Runnable that, inside a named trace section, posts a dislike event through EventBus3 with a
 * mask-tap callback bound to the gradual component. Throwables that the exception filter accepts
 * are ignored; any other is rethrown.
 */
package app.ui;

import app.lambda.MaskTapRunnable;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.gradual.CellGradualComponent;

public final class GradualMaskTask implements Runnable {
    public final CellGradualComponent component;

    public GradualMaskTask(CellGradualComponent cellGradualComponent) {
        this.component = cellGradualComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("CellGradualComponent@116e.initFullscreenGradual$1$maskGestureDetector$2");
        try {
            showGradualMask();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("CellGradualComponent@116e.initFullscreenGradual$1$maskGestureDetector$2");
    }

    public final void showGradualMask() {
        BaseFeedPageParams baseFeedPageParams;
        Context context_2;
        // Arguments are true, the page the item came from, 4, and the context's hash code. The
        // page falls back to 0 when page params are absent, and the hash to 0 when there is no
        // context.
        DislikeEvent2 dislikeEvent2 = new DislikeEvent2(true,
                (baseFeedPageParams = ((VideoItemParams) ItemParamsProvider.resolveItemParams(this.component)).baseFeedPageParams) != null
                ? baseFeedPageParams.awemeFromPage : 0, 4,
                (context_2 = this.component.getContext_2()) != null ? context_2.hashCode() : 0);
        // The callback is set before sending, so the event never goes out without it.
        dislikeEvent2.callback = new MaskTapRunnable(this.component, 102);
        EventBus3.send(dislikeEvent2);
    }
}
