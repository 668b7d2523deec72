/*
 * Fetches HQ info through the lazily created API and continues only if the response carries an
 * item id and a non-null thumbnail URL, each with a0.LJJJ false. It then hands callback and
 * response to PhotoBoostFeedbackContinuation through withContext on
 * MainDispatcherHolder.dispatcher. Each early exit calls infoEnd before returning.
 */
package app.ui

import com.ss.android.ugc.profile.business.photo.text.photoboost.PhotoModeBoostedFeedbackResponse
import kotlin.text.a0

/**
 * Suspend lambda from PhotoBoostFeedbackManager.requestView$1.invokeSuspend
 */
class PhotoBoostFeedbackRequest(private val callback: (PhotoModeBoostedFeedbackResponse) -> Unit) {
    suspend fun run() {
        EnterpriseIMTracker.info("PhotoBoostFeedbackManager@3864.requestView\$1")
        // Any Exception from the fetch is logged under PhotoBoostLog.TAG and turned into null,
        // which ends the request without calling the callback.
        val response: PhotoModeBoostedFeedbackResponse? = try {
            PhotoBoostFeedbackHolder.lazyApi.value.getHqInfo()
        } catch (e: Exception) {
            TagLogger.error(PhotoBoostLog.TAG, "error fetching notice data - " + e.message)
            null
        }
        if (response == null) {
            EnterpriseIMTracker.infoEnd("PhotoBoostFeedbackManager@3864.requestView\$1")
            return
        }
        // Both the item id and the thumbnail URL are required
        val noticeId = response.itemId ?: ""
        if (a0.LJJJ(noticeId)) {
            EnterpriseIMTracker.infoEnd("PhotoBoostFeedbackManager@3864.requestView\$1")
            return
        }
        val thumbUrl = response.thumbnailUrl
        // A null thumbnailUrl returns before a0.LJJJ is consulted.
        if (thumbUrl == null || a0.LJJJ(thumbUrl)) {
            EnterpriseIMTracker.infoEnd("PhotoBoostFeedbackManager@3864.requestView\$1")
            return
        }
        CoroutineBuilders.withContext(MainDispatcherHolder.dispatcher, PhotoBoostFeedbackContinuation(callback, response, null))
        EnterpriseIMTracker.infoEnd("PhotoBoostFeedbackManager@3864.requestView\$1")
    }
}
