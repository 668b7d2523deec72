/*
 * Diff item keyed by a nullable aid string, where equality and hash use only aid. Items with the
 * same aid count as unchanged content.
 */
package app.ui

class CommentIntentionItem(val aid: String?) : CommentDiffItem() {
    override fun getTitle(): String {
        return "Intention Info"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentIntentionItem) return false

        if (aid != other.aid) return false

        return true
    }

    override fun hashCode(): Int {
        // A null aid hashes to 0, which agrees with equals treating two null aids as equal.
        return aid?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CommentIntentionInfoData(aid=$aid)"
    }
}
