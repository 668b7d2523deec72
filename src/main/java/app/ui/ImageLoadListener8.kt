/*
 * Forwards image load results to two callbacks; a failure also sends a search-history event
 * marking imageLoadFailed, after the failure callback has run.
 */
package app.ui

class ImageLoadListener8(val onSuccess: () -> Unit, val onFailureAction: () -> Unit) : DraweeEventTrackerImpl() {

    override fun onImageLoaded(request: ImageRequest, id: String, animatable: Boolean) {
        onSuccess.invoke()
    }

    override fun onFailure(request: ImageRequest, id: String, throwable: Throwable, isPrefetch: Boolean) {
        onFailureAction.invoke()
        PhotoSearchEventSender.searchHistory {
            imageLoadFailed = true
        }
    }

}
