/*
 * Presents a ServerMessage as an enhanced video item whose video list comes from the enhanced
 * video info inside mixFeed, together with text and hints read at construction. Diffing keys on
 * itemId and compares only the text and the video list.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

class CarryEnhancedVideoItem(
    message: ServerMessage
) : BaseChatItem(message), TextMessageData, DiffItem, HintableItem {
    override val text: String? = mixFeed?.text
    override val hint: String? = mixFeed?.hint
    override val hintInText: String? = mixFeed?.hintInText
    override val videoList = mixFeed?.enhancedVideoItemInfo?.videoList
    override val placeholderSources: Map<String, TakoPlaceholderSource>? = null
    override val msg = message.msg

    override val subtitle: String? = null
    override val extraInfo: TakoPlaceholderSourceLocateInfo? = null
    override val nextItem: AnswerItemAction? = null
    override val isDisplayable: Boolean = true

    override fun getBindAction(): ((card: View, item: SearchTreeEntry) -> Unit)? = { _, _ -> }

    override fun areContentsTheSame(seu: DiffItem): Boolean {
        if (seu !is CarryEnhancedVideoItem) {
            return seu == this
        }

        // Item identity is not rechecked here; only the text and the video list are compared.
        return seu.text == text && seu.videoList == videoList
    }

    override fun areItemTheSame(seu: DiffItem): Boolean {
        if (seu !is BaseChatItem) {
            return seu == this
        }

        return itemId == seu.itemId
    }

    override fun getChangePayload(seu: DiffItem): Any? {
        return null
    }

    override val isLoading: Boolean = false

    override fun getRank(): Int? = null

    /**
     * Deletable only when hasMore is exactly true; a null mixFeed, missing enhanced info or null
     * hasMore all give false.
     */
    override fun isDeletable(): Boolean = mixFeed?.enhancedVideoItemInfo?.hasMore == true
}
