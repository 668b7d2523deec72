/*
 * List row that wraps one reposted post.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class RepostListItem(
    val aweme: Aweme,
) : DiffItem2 {

    /**
     * Both diff checks compare only the post's aid, so a changed post object with the same aid is
     * reported as unchanged content. equals and hashCode use the whole aweme object instead.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other !is RepostListItem) return false

        return this.aweme.aid == other.aweme.aid
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other !is RepostListItem) return false

        return this.aweme.aid == other.aweme.aid
    }

    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }

    override fun toString(): String = "RepostListItem(aweme=$aweme)"

    override fun hashCode(): Int = aweme.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepostListItem) return false
        if (aweme != other.aweme) return false
        return true
    }
}
