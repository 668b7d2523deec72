/*
 * Sets a rebuilt avatar text span on a TuxTextView once an avatar bitmap is ready. taskType 0
 * targets a CommentRepostPanelCell and 1 targets an UpvotePanelListCell. Both handlers first check
 * that the cell's current item still carries expectedUpvoteId, so a cell now showing another item
 * is left as it is. Fields are typed Any and cast when used, so a cell, bitmap or view of the
 * wrong type throws. Such an exception then passes through the ExceptionFilter wrapper, which
 * either drops it or rethrows it.
 */
package Y

import android.graphics.Bitmap
import X.ExceptionFilter
import X.TraceLogger
import X.TuxTextHelper
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.upvote.detail.panel.CommentRepostPanelCell
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell

/**
 * cell, avatarBitmap, firstList, secondList and textView must hold the types each handler casts
 * them to. firstText and secondText go straight to the cell's builder.
 */
open class ARunnableS0S3500000_19(
    @JvmField val cell: Any,
    @JvmField val expectedUpvoteId: String,
    @JvmField val firstText: String,
    @JvmField val secondText: String,
    @JvmField val avatarBitmap: Any?,
    @JvmField val firstList: Any?,
    @JvmField val secondList: Any?,
    @JvmField val textView: Any?,
    @JvmField val taskType: Int,
) : Runnable {
    companion object {
        @JvmStatic
        fun runApplyCommentAvatar(runnable: ARunnableS0S3500000_19) {
            // The trace label is closed only when the handler returns or throws an ignorable
            // exception.
            TraceLogger.begin("CommentRepostPanelCell@ed95.loadAvatarIntoSpan\$1\$onCompleted\$1")
            try {
                runnable.applyCommentAvatar()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("CommentRepostPanelCell@ed95.loadAvatarIntoSpan\$1\$onCompleted\$1")
        }

        @JvmStatic
        fun runApplyUpvoteAvatar(runnable: ARunnableS0S3500000_19) {
            TraceLogger.begin("UpvotePanelListCell@a4df.loadFusedAvatarIntoSpan\$1\$onCompleted\$1")
            try {
                runnable.applyUpvoteAvatar()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("UpvotePanelListCell@a4df.loadFusedAvatarIntoSpan\$1\$onCompleted\$1")
        }
    }

    // The lists are passed on raw; their element type is the one the cell's method expects.
    @Suppress("UNCHECKED_CAST")
    fun applyCommentAvatar() {
        // If the item or its commentRepost is null, the left side is null, which never equals the
        // non-null expectedUpvoteId, so nothing is applied.
        if ((cell as CommentRepostPanelCell).item?.commentRepost?.upvoteId == expectedUpvoteId) {
            // The casts to TuxTextView and Bitmap are non-nullable, so a null textView or
            // avatarBitmap throws before any text is set.
            TuxTextHelper.applyText(
                textView as TuxTextView,
                cell.buildCommentText(
                    firstText,
                    secondText,
                    avatarBitmap as Bitmap,
                    firstList as List<Nothing>,
                    secondList as List<Nothing>,
                ),
                cell.itemView.context,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun applyUpvoteAvatar() {
        // Same identity check as applyCommentAvatar, but through item.upvote. The span comes from
        // buildCommentSpannable instead of buildCommentText.
        if ((cell as UpvotePanelListCell).item?.upvote?.upvoteId == expectedUpvoteId) {
            TuxTextHelper.applyText(
                textView as TuxTextView,
                cell.buildCommentSpannable(
                    firstText,
                    secondText,
                    avatarBitmap as Bitmap,
                    firstList as List<Nothing>,
                    secondList as List<Nothing>,
                ),
                cell.itemView.context,
            )
        }
    }

    /**
     * taskType must match the cell's class; otherwise the cast in the handler fails.
     */
    final override fun run() {
        when (taskType) {
            0 -> runApplyCommentAvatar(this)
            1 -> runApplyUpvoteAvatar(this)
            else -> return
        }
    }

    /**
     * The taskType prefix tells apart instances that run different handlers.
     */
    override fun toString(): String = "${taskType}_${super.toString()}"
}
