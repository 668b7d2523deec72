package app.ui;

import runnables.MergedRunnable;

import com.ss.android.ugc.aweme.feed.adapter.widget.aisummary.AlphaSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-TextView holder kept in the parallel list inside {@link AiSummaryContent}.
 */
public final class AiSummaryContentHolder {

    /** Word spans of the current text; never reassigned. */
    public final List<AlphaSpan> spans = new ArrayList<>();

    /**
     * Not touched by the text updater. Holds at most one pending runnable per view.
     */
    public MergedRunnable pendingAnimation;

    /**
     * Separate field, not set from spans.size() by the text updater.
     */
    public int spanCount;
}
