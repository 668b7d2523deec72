package app.ui

import com.ss.android.ugc.aweme.feed.model.story.highlights.HighlightsListItem

/**
 * The selection flag of CollectionListItem is compared only in the content check.
 */
object HighlightsDiffCallback : ItemComparator<HighlightsListItem>() {

    override fun isSameItem(old: HighlightsListItem, new: HighlightsListItem): Boolean {
        return when {
            old is HighlightsListItem.NewListItem && new is HighlightsListItem.NewListItem -> true
            old is HighlightsListItem.CollectionListItem && new is HighlightsListItem.CollectionListItem -> {
                // Identity is whole-collection equality, so a collection whose compared fields
                // change is treated as a different item.
                old.storyHighlightCollection == new.storyHighlightCollection
            }
            else -> false
        }
    }

    override fun isContentTheSame(old: HighlightsListItem, new: HighlightsListItem): Boolean {
        return when {
            old is HighlightsListItem.NewListItem && new is HighlightsListItem.NewListItem -> true
            old is HighlightsListItem.CollectionListItem && new is HighlightsListItem.CollectionListItem -> {
                // Content is compared by whole-item equality, so a change to the selection flag
                // causes a rebind.
                old == new
            }
            else -> false
        }
    }
}
