/*
 * A list item holding an optional click callback. Its diff checks fall back to equals on that
 * callback.
 */
package app.ui

import android.content.Context

class ArtistMusicStartRecordItem(val clickListener: ((Context) -> Unit)? = null) : DiffItem2 {
    /**
     * The item check and the content check both reduce to equals, so items match only when their
     * listeners are equal. For plain lambdas that means the same instance.
     */
    override fun areItemTheSame(oldItem: DiffItem2): Boolean {
        return (oldItem == this)
    }

    override fun areContentsTheSame(oldItem: DiffItem2): Boolean {
        return (oldItem == this)
    }

    /**
     * No change payload is ever offered.
     */
    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtistMusicStartRecordItem) return false
        if (clickListener != other.clickListener) return false
        return true
    }

    override fun hashCode(): Int {
        return clickListener.hashCode()
    }

    override fun toString(): String {
        return "ArtistMusicStartRecordItem(clickListener=$clickListener)"
    }
}
