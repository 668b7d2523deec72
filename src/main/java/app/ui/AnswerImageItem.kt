/*
 * Turns a server message into an image answer card. The image list, hint texts, aspect ratio,
 * count and duration come from the feed's fields, and image URLs are produced lazily on first
 * request. Cards that isPendingCard301 reports as pending are locked, which turns interaction off
 * on top of the base rule. Diff checks treat items with the same uuid as one entry and redraw when
 * the image list changes.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

data class AnswerImageItem(val message: ServerMessage2) : BaseChatItem(message), DiffItem2, ImageCardData, TextMessageData {
    override val itemUuid = uuid
    override val text = feed?.text
    override val hint: String? = feed?.hint
    override val hintInText: String? = feed?.hintInText
    override val imageData: List<BaseImage>? = feed?.images
    override val isLocked = isPendingCard301(message.message)
    override val isInteractionEnabled: Boolean
        get() = super.isInteractionEnabled && !isLocked
    override val hasImages = !imageData.isNullOrEmpty()
    override val imageAspectRatio: Float = run {
        // A missing or non-positive width or height falls back to 9 or 16, so a ratio of 0x0
        // yields 9/16 = 0.5625.
        val width = feed?.multiModalInfo?.genImageRatio?.width?.takeIf { it > 0f } ?: 9f
        val height = feed?.multiModalInfo?.genImageRatio?.height?.takeIf { it > 0f } ?: 16f
        width / height
    }
    override val placeholderSources: Map<String, TakoPlaceholderSource>?
        get() = null
    override val isHidden: Boolean
        get() = false
    override val imageCount: Int = feed?.multiModalInfo?.genImageNum ?: 1
    override val imageDuration: Long = feed?.multiModalInfo?.genImageDuration ?: 0L
    /**
     * getImageUrls reads through this lazy value rather than building the list each time.
     */
    private val imageUrlsLazy = LazyFactory2.createLazy<List<String>>(ImageCreateRetryAction(this)) as LazyValue<List<String>>

    override fun getImageUrls(): List<String> {
        return imageUrlsLazy.getValue()
    }

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return if (seu is BaseChatItem) uuid == seu.uuid else seu == this
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return if (seu is AnswerImageItem) {
            // Only the image list is compared, so a change to the text or hints alone does not
            // count as a content change.
            areItemTheSame(seu) && imageData == seu.imageData
        } else {
            seu == this
        }
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }

    override fun toString(): String = "TakoAnswerImageItem(message=$message)"
}
