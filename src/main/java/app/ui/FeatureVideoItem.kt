/*
 * Wraps a video and its selection flag for list diffing. The video decides whether two items are
 * the same, the selection flag decides whether their contents match, and a selection change yields
 * a payload carrying the new flag.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class FeatureVideoItem(
    val data: Aweme?,
    val isSelected: Boolean,
    val clickListener: ((Aweme, Boolean) -> Unit)?
) : DiffItem<FeatureVideoItem> {
    override fun areItemTheSame(other: DiffItem<*>): Boolean {
        if (other !is FeatureVideoItem) return false

        return data == other.data
    }

    override fun areContentsTheSame(other: DiffItem<*>): Boolean {
        if (!areItemTheSame(other)) return false
        if (other !is FeatureVideoItem) return false

        return isSelected == other.isSelected
    }

    /**
     * Returns null when contents match; otherwise the payload holds the other item's flag, so a
     * change from unselected to selected gives FeatureVideoPayload(true).
     */
    override fun getChangePayload(other: DiffItem<*>): Any? {
        if (other !is FeatureVideoItem) return null

        return when {
            areContentsTheSame(other) -> null
            else -> FeatureVideoPayload(other.isSelected)
        }
    }

    // Equality only looks at the video itself, not at selection or listener.
    override fun equals(other: Any?): Boolean {
        if (other !is FeatureVideoItem) return false

        return data == other.data
    }
}
