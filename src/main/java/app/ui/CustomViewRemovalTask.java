/*
 * When called, scans a FeedItemView's children and removes each ProgressFrameLayout, recording
 * every removal with RemoveViewCausedNPEChecker first. The work runs inside a trace section that
 * uses the same label at begin and end, and Unit.INSTANCE is returned for Kotlin callers.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * A {@link Callable} that removes {@link ProgressFrameLayout} children
 * from the {@link FeedItemView}.
 */
public final class CustomViewRemovalTask<V> implements Callable<Unit> {
    public final FeedItemView group;

    public CustomViewRemovalTask(FeedItemView group) {
        this.group = group;
    }

    @Override
    public Unit call() {
        TraceLogger.begin("FeedMultiTagLayout@1493.removeCustomView$1");
        int childCount = this.group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (this.group.getChildAt(i) instanceof ProgressFrameLayout) {
                ViewGroup viewGroup = this.group;
                // The removal point is recorded against the parent group just before removeViewAt.
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(viewGroup, null);
                viewGroup.removeViewAt(i);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FeedMultiTagLayout@1493.removeCustomView$1");
        return unit;
    }
}
