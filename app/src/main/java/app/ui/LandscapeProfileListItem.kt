/*
 * Wraps a nullable Aweme with a mutable selected flag for list diffing.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class LandscapeProfileListItem(val aweme: Aweme?, var selected: Boolean) : DiffItem2 {
    override fun areItemTheSame(item: DiffItem2): Boolean = if (item is LandscapeProfileListItem) {
        // Same item when aid matches; two null aweme values also match.
        item.aweme?.aid == aweme?.aid
    } else {
        item == this
    }

    override fun areContentsTheSame(item: DiffItem2): Boolean  = if (item is LandscapeProfileListItem) {
        item.selected == selected
    } else {
        item == this
    }
}
