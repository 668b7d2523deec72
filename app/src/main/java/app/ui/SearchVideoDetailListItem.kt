/*
 * DiffItem2 holding one Aweme; because areItemTheSame and areContentsTheSame both use ==, they
 * give the same answer for any item, and both turn on whether the Awemes compare equal.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class SearchVideoDetailListItem(
        val aweme: Aweme
) : DiffItem2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchVideoDetailListItem) return false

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
