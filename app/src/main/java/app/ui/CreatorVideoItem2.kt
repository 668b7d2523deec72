/*
 * Wraps an Aweme as a diffable list item: identity is the aid, while contents and equality compare
 * the whole Aweme, and no change payload is ever produced.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class CreatorVideoItem2(val aweme: Aweme) : DiffItem2 {
    override fun areItemTheSame(item: DiffItem2): Boolean {
        if (item is CreatorVideoItem2) {
            return item.aweme.aid == aweme.aid
        }
        // Items of another type decide through their own equals against this item.
        return item == this
    }

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        if (item is CreatorVideoItem2) {
            return item.aweme == this.aweme
        }
        return item == this
    }

    override fun getChangePayload(item: DiffItem2): Any? {
        return null
    }

    override fun toString(): String {
        return "CreatorVideoItem(aweme=$aweme)"
    }

    override fun hashCode(): Int {
        return aweme.aid.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is CreatorVideoItem2) other.aweme == aweme else super.equals(other)
    }
}
