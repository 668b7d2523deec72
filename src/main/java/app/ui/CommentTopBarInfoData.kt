/*
 * A CommentInfoData variant titled "Top Bar Info" that carries an optional Aweme. Equality depends
 * only on that Aweme, and a null one hashes to 0.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class CommentTopBarInfoData(val aweme: Aweme?) : CommentInfoData() {
    override val title: String
        get() = "Top Bar Info"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentTopBarInfoData) return false

        if (aweme != other.aweme) return false

        return true
    }

    override fun hashCode(): Int {
        return aweme?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CommentTopBarInfoData(aweme=$aweme)"
    }
}
