/*
 * Wraps one Aweme as a DiffItem2; the item and content checks both run equals on the Aweme, so an
 * item is the same only when its Aweme is equal, and no change payload is given.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class SearchVideoDetailAwemeItem(
        val aweme: Aweme
) : DiffItem2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchVideoDetailAwemeItem) return false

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

    override fun areItemTheSame(item: DiffItem2): Boolean = item == this


}
