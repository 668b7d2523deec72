/*
 * Success path for hashtag truncation. It casts the result to LayoutResult and applies the new
 * layouts only if the result still belongs to the presenter's current item. It then sets the
 * ellipsis and hint flags and the visibility, logs, reports cost, and updates word count and
 * title. When the item has changed, nothing runs except the trace calls.
 */
package app.ui

import android.text.Layout
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Applies the truncated layouts to the description if they still belong to the current item.
 */
internal class HashTagTruncationSuccessConsumer<T>(
    private val aweme: Aweme,
    private val presenter: VideoDescPresenter,
    private val forceUpdate: Boolean,
    private val startTime: Long,
    private val previousLayouts: Pair<Layout?, Layout?>
) : Consumer<T> {
    override fun accept(t: T) {
        TraceHelper.beginSection("NewVideoDescDelegate@fb8f.refreshDescLayoutWithHashTagTruncation$2")
        val result = t as LayoutResult

        val layouts = result.layouts

        // Guards against stale results: if the user moved to another item, these layouts are
        // dropped.
        if (aweme.aid == presenter.descVM.item?.aweme?.aid) {
            presenter.updateDescLayout(layouts.first, layouts.second, result.textState, forceUpdate)
            // The second layout wins when present; otherwise the first is used for the ellipsis
            // check, word count and title.
            val targetLayout = layouts.second ?: layouts.first

            // judge whether the desc is truncated
            if (!presenter.descVM.isTruncated && (targetLayout.hasEllipsis() && presenter.descHelper.isLayoutReady())) {
                // The hint appears only when all three hold: not already truncated, the layout
                // ends in an ellipsis, and the layout is ready. Any miss clears both flags and
                // hides it.
                presenter.descVM.isEllipsized = true
                presenter.descVM.showHint = true
                presenter.updateToggleText(false)
                presenter.updateVisibility(View.VISIBLE)
            } else {
                presenter.descVM.isEllipsized = false
                presenter.descVM.showHint = false
                presenter.updateVisibility(View.GONE)
            }
            DescLogger.logger.runAsync(null, null) {
                "[NewVideoDescDelegate]desc layout refreshed, aid=${aweme.aid}, current=${presenter.currentAweme?.aid}, " +
                        "previous=$previousLayouts, start=$startTime"
            }
            // Unlike the error path, the cost is reported with the new layouts rather than the
            // previous ones.
            presenter.reportEllipsizeCost(forceUpdate, layouts, aweme, startTime)
            presenter.updateWordCountAsync(targetLayout)
            presenter.updateTitleLayout(targetLayout)
        }
        TraceHelper.endSection("NewVideoDescDelegate@fb8f.refreshDescLayoutWithHashTagTruncation$2")
    }
}
