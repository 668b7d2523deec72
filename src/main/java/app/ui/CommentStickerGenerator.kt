/*
 * Renders a forwarded comment into a PNG sticker file and reports its path, size and bubble
 * bounds. execute sets up a CommentLayoutHelper with margins, widths and avatar settings that
 * depend on the forward target. It binds the comment and suspends until the layout callback
 * returns the view, bubble height and bubble rect. It then draws the view into a bitmap, saves it
 * under the custom-sticker folder and wraps the result in a CoverResult.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CommentStickerGenerator : AsyncTask3<CommentStickerTaskInput, CoverResult>() {
    public override suspend fun execute(input: CommentStickerTaskInput): CoverResult? {
        val params: CommentForwardModel = input.params
        val context: Context = params.context
        // config.commentInfo must be non-null, or the layout block fails with
        // IllegalArgumentException before any layout starts.
        val config: CommentForwardConfig = params.config
        // Suspends until the comment layout reports the laid-out view, its height and the bubble bounds
        val layoutResult: Pair<View?, Pair<Int, Rect?>?> = suspendCoroutine { continuation ->
            val commentInfo: Comment = requireNotNull(config.commentInfo)
            // This block runs inside suspendCoroutine. bindComment's callback must fire exactly
            // once, because a second resume throws and no resume leaves execute suspended.
            val commentService: CommentService = ServiceManager.get().getService(CommentService::class.java)
            val layoutHelper: CommentLayoutHelper = commentService.getCommentLayoutHelper(context)
            layoutHelper.setMargins(13, 8, 16, 24)
            layoutHelper.setAuthorNameTuxFont(52)
            // The comment width is the screen width minus both margins. For example, with margins
            // of 162 and 246 px on a 1080 px screen it is 672. The author name loses two more
            // amounts, converted from 16 and 8.
            layoutHelper.setCommentMaxWidth(ScreenUtils.getScreenWidth(context) - sideMargin - rightMargin)
            layoutHelper.setAuthorNameMaxWidth(
                    ScreenUtils.getScreenWidth(context) - sideMargin - rightMargin - DimensionUtils2.toPx(
                            DpConverter2.toDp(16)
                    ) - DimensionUtils2.toPx(DpConverter2.toDp(8))
            )
            // POST shows the avatar and sets its three margins; STORY hides it and sets no avatar
            // margins.
            when (config.forwardTo) {
                ForwardTarget.POST -> {
                    layoutHelper.setAvatarVisible(true)
                    layoutHelper.setAvatarMargins(
                            DimensionUtils2.toPx(DpConverter2.toDp(16)),
                            DimensionUtils2.toPx(DpConverter2.toDp(16)),
                            DimensionUtils2.toPx(DpConverter2.toDp(8))
                    )
                }
                ForwardTarget.STORY -> layoutHelper.setAvatarVisible(false)
            }
            layoutHelper.setCommentMargins(sideMargin, DimensionUtils2.toPx(DpConverter2.toDp(44)), rightMargin)
            layoutHelper.setAvatarSize(DimensionUtils2.toPx(DpConverter2.toDp(96)), DimensionUtils2.toPx(DpConverter2.toDp(96)))
            layoutHelper.setBubblePadding(DimensionUtils2.toPx(DpConverter2.toDp(14)), DimensionUtils2.toPx(DpConverter2.toDp(0)))
            layoutHelper.bindComment(commentInfo) { bubbleRect: Rect? ->
                continuation.resume(
                        Pair(layoutHelper.getView(), Pair(layoutHelper.getBubbleCurrentHeight(), bubbleRect))
                )
            }
        }
        // A null view ends the job with null before any bitmap or file is made.
        val originalTagView: View = layoutResult.first ?: return null
        // The resumed pair always has a non-null second, so this only narrows the type.
        val originalTagDimens: Pair<Int, Rect?> = requireNotNull(layoutResult.second)
        val originalTagHeight: Int = originalTagDimens.first
        val bubbleRect: Rect? = originalTagDimens.second
        // The bitmap uses the view's measured width but the bubble height reported by the helper,
        // not the view's own height; a null render returns null.
        val bitmap: Bitmap =
                ViewBitmapRenderer.render(originalTagView.measuredWidth, originalTagHeight, originalTagView) ?: return null
        val commonService: CommonService = ServiceLocator30.get().getCommonService()
        val pathService: PathService = commonService.getPathService()
        val folder: String = pathService.resolvePath(input.creativeInfo, PathScene.CUSTOM_STICKER, "", true)
        // The file name is the current time in milliseconds plus .png, appended directly to the
        // resolved folder string.
        val stickerPath: String = "$folder${System.currentTimeMillis()}.png"
        BitmapSaver5.save(bitmap, stickerPath, Bitmap.CompressFormat.PNG, 100)
        // The result size is read from the saved bitmap; bubbleRect passes through and may be
        // null.
        val actualWidth: Int = bitmap.width
        val actualHeight: Int = bitmap.height
        return CoverResult(stickerPath, actualWidth, actualHeight, bubbleRect)
    }

    companion object {
        @JvmField
        val sideMargin: Int =
                DimensionUtils2.toPx(DpConverter2.toDp(54))

        @JvmField
        val rightMargin: Int =
                DimensionUtils2.toPx(DpConverter2.toDp(82))

        @JvmField
        val avatarGap: Int =
                DimensionUtils2.toPx(DpConverter2.toDp(20))
    }
}
