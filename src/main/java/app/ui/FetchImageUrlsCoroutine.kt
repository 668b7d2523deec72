/*
 * Loads several bitmaps in the given scope, then calls onLoadFailed on the listener if none came
 * back, or onImagesLoaded with the list otherwise.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

private suspend fun fetchImageUrls(
    multiIconLoader: MultiIconLoader,
    coroutineScope: CoroutineScope,
    imageUrls: List<ProtectedUriRequest>,
    loadListener: MultiIconLoadListener
) {
    val bitmaps = multiIconLoader.loadBitmaps(
        imageUrls,
        coroutineScope
    )
    if (bitmaps.isEmpty()) {
        loadListener.onLoadFailed()
    } else {
        loadListener.onImagesLoaded(bitmaps)
    }
}
