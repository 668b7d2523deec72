/*
 * Represents one secret reply as a diffable list entry: the video id it belongs to, the reply id,
 * the prompt question and the reply text. Rows count as the same item when their reply ids match.
 * They count as unchanged only when all four fields match, so the same id with new text is
 * reported as changed.
 */
package app.ui

data class SecretReplyItem(
    val baseAwemeId: String,
    val secretReplyId: String,
    val secretReplyQuestion: String,
    val secretReplyResponse: String
) : FeatureExtension {

    override fun areItemTheSame(newItem: DiffItem?): Boolean {
        return newItem is SecretReplyItem && newItem.secretReplyId == this.secretReplyId
    }

    override fun areContentsTheSame(newItem: DiffItem?): Boolean {
        // equals compares ids only, so the fields are compared directly here.
        return newItem is SecretReplyItem && newItem.secretReplyId == this.secretReplyId &&
            newItem.baseAwemeId == this.baseAwemeId &&
            newItem.secretReplyQuestion == this.secretReplyQuestion &&
            newItem.secretReplyResponse == this.secretReplyResponse
    }

    override fun getChangePayload(newItem: DiffItem?): Any? {
        return null
    }

    // Items are identified by the reply id alone
    override fun equals(other: Any?): Boolean {
        return other is SecretReplyItem && other.secretReplyId == this.secretReplyId
    }

    override fun hashCode(): Int {
        return secretReplyId.hashCode()
    }
}
