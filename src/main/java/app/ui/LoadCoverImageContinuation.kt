/*
 * Loads a cover image for the item's key from the URL inside a trace section.
 */
package app.ui

import kotlinx.coroutines.Deferred

private suspend fun CoverComponent2.loadCoverImage(
    deferred: Deferred<Unit>?,
    url: String,
    item: PopupCardItem,
    forceReload: Boolean,
) {
    TraceSection.begin("CoverComponent@df7a.loadCoverImage\$1")
    // A null deferred skips the wait, so loading starts at once.
    deferred?.await()
    loadImage(url, item.key, forceReload, false)
    TraceSection.end("CoverComponent@df7a.loadCoverImage\$1")
}
