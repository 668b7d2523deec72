/*
 * DiffItem2 around a single Aweme whose identity and content checks both reduce to Aweme equality
 * through equals; getChangePayload returns null for any item.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class SearchVideoDetailCardItem(
        val aweme: Aweme
) : DiffItem2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchVideoDetailCardItem) return false

        if (aweme != other.aweme) return false

        return true
    }

    override fun hashCode(): Int {
        return aweme.hashCode()
    }

    override fun toString(): String {
        return "SearchVideoDetailListItem(aweme=$aweme)"
    }

    override fun areContentsTheSame(item: DiffItem2): Boolean = item == this

    override fun getChangePayload(item: DiffItem2): Any? = null

    /**
     * item == this calls item.equals(this), which is false for a SearchVideoDetailListItem or
     * SearchVideoDetailAwemeItem holding the same Aweme, since each equals checks its own class.
     */
    override fun areItemTheSame(item: DiffItem2): Boolean = item == this


}
