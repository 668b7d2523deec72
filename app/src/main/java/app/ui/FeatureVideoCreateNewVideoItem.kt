/*
 * A list item holding an optional click callback. Both of its diff checks reduce to equals on that
 * callback.
 */
package app.ui

import android.content.Context

class FeatureVideoCreateNewVideoItem(val clickListener: ((Context) -> Unit)? = null) : DiffItem2 {
    /**
     * Items count as the same only when their listeners are equal, which for plain lambdas means
     * the same instance.
     */
    override fun areItemTheSame(oldItem: DiffItem2): Boolean {
        return (oldItem == this)
    }

    override fun areContentsTheSame(oldItem: DiffItem2): Boolean {
        return (oldItem == this)
    }

    /**
     * No payload is returned for changed items.
     */
    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureVideoCreateNewVideoItem) return false
        if (clickListener != other.clickListener) return false
        return true
    }

    override fun hashCode(): Int {
        // A null listener hashes to 0 through Kotlin's nullable hashCode extension.
        return clickListener.hashCode()
    }

    override fun toString(): String {
        return "FeatureVideoCreateNewVideoItem(clickListener=$clickListener)"
    }
}
