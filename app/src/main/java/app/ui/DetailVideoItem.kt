/*
 * Wraps an Aweme as a diffable list item in which identity, contents, equality and hash all key on
 * the aid alone. Two items with the same aid therefore never show as changed, even if other Aweme
 * fields differ.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class DetailVideoItem(val aweme: Aweme) : DiffItem2 {
    override fun areItemTheSame(item: DiffItem2): Boolean {
        if (item is DetailVideoItem) {
            return item.aweme.aid == aweme.aid
        }
        return item == this
    }

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        if (item is DetailVideoItem) {
            // Contents are compared by aid only
            return item.aweme.aid == aweme.aid
        }
        return item == this
    }

    override fun getChangePayload(item: DiffItem2): Any? {
        return null
    }

    override fun toString(): String {
        return "DetailVideoItem(aweme=$aweme)"
    }

    override fun hashCode(): Int {
        return aweme.aid.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is DetailVideoItem) {
            other.aweme.aid == aweme.aid
        } else {
            // For any non-DetailVideoItem, super.equals is reference identity, which cannot match
            // this item.
            super.equals(other)
        }
    }
}
