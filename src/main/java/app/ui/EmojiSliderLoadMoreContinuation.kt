/*
 * Handles a delivered page of emoji slider viewers for the list manager. It drops pages for an
 * aweme that is no longer bound, and reports the first page of each load cycle to the callback. It
 * then sets the footer to an empty, idle or loading state, replaces the footer list items and
 * clears isLoading so loadMore can run again.
 */
package app.ui

internal fun EmojiSliderViewerListManager.loadMoreViewers(
    loadingAid: String,
    viewers: List<EmojiSliderReactionItem>,
) {
    TraceLogger.begin("EmojiSliderViewerListManager@d74f.loadMore\$1\$1")
    // Results for an aweme that is no longer shown are dropped.
    if (loadingAid != viewerState.aweme?.aid) {
        TraceLogger.end("EmojiSliderViewerListManager@d74f.loadMore\$1\$1")
        return
    }
    // isLoaded is cleared by reset, so the callback fires once per reset, with true only when that
    // first page had viewers.
    if (!isLoaded) {
        isLoaded = true
        callback?.invoke(viewers.isNotEmpty())
    }
    if (viewers.isEmpty()) {
        footerView.let {
            it.setFooterVisible(false)
            it.setLoadingVisible(false)
            it.statusView.reset()
            it.statusView.showEmpty()
        }
    } else if (!viewerState.initialFetched) {
        footerView.let {
            it.setFooterVisible(true)
            it.setLoadingVisible(false)
        }
    } else {
        footerView.let {
            it.setFooterVisible(true)
            it.setLoadingVisible(true)
        }
    }
    footerView.powerList.replaceItems(
        viewers,
        null,
    )
    isLoading = false
    TraceLogger.end("EmojiSliderViewerListManager@d74f.loadMore\$1\$1")
}
