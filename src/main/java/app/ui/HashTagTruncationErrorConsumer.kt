/*
 * Error path for hashtag truncation: logs the throwable, then redraws the description from the
 * layouts that were in place before truncation started, all inside one trace section.
 */
package app.ui

import android.text.Layout
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Falls back to the previous layouts when the hashtag truncation fails.
 */
internal class HashTagTruncationErrorConsumer<T>(
    private val delegate: VideoDescPresenter,
    private val previousLayouts: Pair<Layout?, Layout?>,
    private val forceUpdate: Boolean,
    private val truncationState: FeedTextState,
    private val aweme: Aweme,
    private val startTime: Long
    ): Consumer<T> {
    override fun accept(t: T) {
        TraceHelper.beginSection("NewVideoDescDelegate@fb8f.refreshDescLayoutWithHashTagTruncation$3")
        // The cast makes T effectively a Throwable; any other value throws ClassCastException
        // here, before the fallback runs.
        DescLogger.logger.error(null, t as Throwable) { "hashtag truncation failed for follow feed" }
        delegate.updateDescLayout(
            previousLayouts.first,
            previousLayouts.second, truncationState, forceUpdate
        )
        delegate.reportEllipsizeCost(forceUpdate, previousLayouts, aweme, startTime)
        // Word count and title both use the second layout, or the first when the second is null.
        delegate.updateWordCountAsync(
            previousLayouts.second ?: previousLayouts.first
        )
        delegate.updateTitleLayout(previousLayouts.second ?: previousLayouts.first)
        TraceHelper.endSection("NewVideoDescDelegate@fb8f.refreshDescLayoutWithHashTagTruncation$3")
    }
}
