/*
 * Turns the callback-based fetchGifts into a suspending call. Success resumes the coroutine with
 * the gift list, and an error resumes it with the exception, which is then thrown to the caller.
 */
package app.ui

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun GiftPanelLeaf.fetchGiftList(): Any {
    TraceLogger.begin("GiftPanelLeafV2@f893.requestGiftListAndGiftGallery\$2\$deferredGiftList\$1")
    return suspendCancellableCoroutine<Any> { cont ->
        Logger26.d("TagGiftGallery", "giftList started")
        fetchGifts(3, object : GiftListFetchCallback {
            override fun onSuccess(args: List<Gift>) {
                cont.resumeWith(Result.success(args))
            }

            override fun onError(exception: Exception) {
                cont.resumeWith(Result.failure(exception))
            }
        })
    }.also {
        TraceLogger.end("GiftPanelLeafV2@f893.requestGiftListAndGiftGallery\$2\$deferredGiftList\$1")
    }
}
