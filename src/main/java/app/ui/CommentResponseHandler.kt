/*
 * Runs after a comment publish response arrives. It logs the response comment and records a
 * photo-comment show for image comments. It then notifies the view model, reports the time elapsed
 * since startTime and caches any surprise resource. Finally it may ask the view model to show a
 * comment surprise.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentResponse
import com.ss.android.ugc.aweme.comment.model.CommentSurpriseStruct
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel

class CommentResponseHandler(val response: CommentResponse, val publishParam: PublishParam, val model: CommentPublishViewModel, val startTime: Long, val comment: Comment, val shouldShow: Boolean?) : Function1<Unit, Unit> {
    override fun invoke(ignore: Unit) {
        CommentImageLogger.log(response.comment)
        if (ViewVisibilityHelper4.isImageComment(response.comment)) {
            PhotoCommentControl.timeCircleMillis
            // A null imageList passes null; otherwise the first image is read through
            // ListProtector.
            PhotoCommentControl.recordShow(publishParam.imageList?.let { ListProtector.get(it, 0) }, response.comment.awemeId)
        }
        // The second argument is true exactly when the response carries a surprise.
        model.onPublishSuccess(response, response.commentSurprise != null)
        // Elapsed milliseconds since startTime, e.g. a startTime of 1000 and a current time of
        // 1450 report 450.
        CommentLoadTimer.report(System.currentTimeMillis() - startTime, true)
        val surprisePayload = CommentSurpriseStruct(response.comment, response.commentSurprise, false)
        // Caches only when both the resource and the surprise type are present, keyed by the
        // resource's type, effect id and activity id.
        if (response.commentSurprise?.surpriseResource != null) {
            if (response.commentSurprise?.surpriseType != null) {
                response.commentSurprise?.let { surprise ->
                    CommentSurpriseCache.surpriseCache.put(
                        CommentSurpriseCache.buildCacheKey(
                            surprise.surpriseResource?.surpriseType,
                            surprise.surpriseResource?.effectId,
                            surprise.surpriseResource?.activityId
                        ),
                        surprise
                    )
                }
            }
        }
        if (surprisePayload.comment != null) {
            if (surprisePayload.commentSurprise?.surpriseType == 1) CommentSurpriseSink.dispatch(false, false)
        }
        // Shown only when no first surprise was pre-triggered and shouldShow is exactly false;
        // null or true skips it.
        if (!comment.hasPreTriggeredFirstCommentSurprise && shouldShow == false) {
            model.showCommentSurprise(surprisePayload)
        }
    }
}
