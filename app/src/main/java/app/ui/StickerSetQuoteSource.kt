/*
 * Value holder for a quoted sticker set, typed as ChatMarkerOne. It carries the activity, the set
 * id and the conversation id, and equality covers all three.
 */
package app.ui

import androidx.fragment.app.FragmentActivity

class StickerSetQuoteSource(
    @JvmField val activity: FragmentActivity,
    @JvmField val stickerSetId: String,
    @JvmField val conversationId: String
) : ChatMarkerOne {

    override fun toString(): String {
        return "FromQuoted(" +
            "fragmentActivity=" + this.activity + ", " +
            "stickerSetId=" + this.stickerSetId + ", " +
            "conversationId=" + this.conversationId + ")"
    }

    /**
     * This is the same 31-fold over the fields that equals checks. When activity and conversation
     * id match, only the set id's term tells two instances apart.
     */
    override fun hashCode(): Int {
        return (activity.hashCode() * 31 + stickerSetId.hashCode()) * 31 + conversationId.hashCode()
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StickerSetQuoteSource) return false
        val that: StickerSetQuoteSource = other
        return this.activity == that.activity &&
            this.stickerSetId == that.stickerSetId &&
            this.conversationId == that.conversationId
    }
}
