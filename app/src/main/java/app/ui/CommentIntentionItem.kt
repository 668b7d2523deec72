/*
 * Holds one comment-intention prompt: the target Aweme, prompt text, a button label and URL, a
 * target comment id and content to post. As a DiffItem2 it counts as the same item, and as having
 * the same contents, only when equals holds. equals compares all six properties, so any field
 * change makes the diff see a different item, and no change payload is ever offered.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Data mode of comment intention item.
 */
class CommentIntentionItem(
    val targetAweme: Aweme?,
    val text: String,
    val buttonText: String,
    val buttonUrl: String,
    val targetCid: String?,
    val postCommentContent: String?
) : DiffItem2 {

    constructor() : this(null, "", "", "", "", "")

    override fun areItemTheSame(item: DiffItem2) = item == this
    override fun areContentsTheSame(item: DiffItem2) = item == this
    override fun getChangePayload(item: DiffItem2): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentIntentionItem) return false

        if (text != other.text) return false
        if (buttonText != other.buttonText) return false
        if (buttonUrl != other.buttonUrl) return false
        if (targetCid != other.targetCid) return false
        if (targetAweme != other.targetAweme) return false
        if (postCommentContent != other.postCommentContent) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier hash over the same six fields that equals compares; a null
        // nullable field adds 0, so equal items always hash alike.
        var result = text.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + buttonUrl.hashCode()
        result = 31 * result + (targetCid?.hashCode() ?: 0)
        result = 31 * result + (targetAweme?.hashCode() ?: 0)
        result = 31 * result + (postCommentContent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommentIntentionItem(text=$text, buttonText=$buttonText, buttonUrl=$buttonUrl, targetCid=$targetCid, targetAweme=$targetAweme, postCommentContent=$postCommentContent)"
    }
}
