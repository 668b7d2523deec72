/*
 * Returns the pluggable comment safety service when one is found, otherwise a new
 * DefaultCommentSafetyService on each call.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.safety.api.ICommentSafetyDepService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object CommentSafetyServiceLocator {
    @JvmStatic
    fun getSafetyService(): ICommentSafetyDepService =
        pluggableSpi(ICommentSafetyDepService::class.java)
            ?: DefaultCommentSafetyService()
}
