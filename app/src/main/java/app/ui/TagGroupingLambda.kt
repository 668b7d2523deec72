/*
 * Turns a tag list into panel state. invoke copies the given state with the panel shown and with
 * items built from tagItems in their given order. If the tags span more than one category, a
 * category header is inserted each time a tag's category differs from the previous tag's.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class TagGroupingLambda(
    @JvmField val tagItems: List<TagPowerItem>
): Lambda<SearchProsConsPanelState>(1), Function1<SearchProsConsPanelState, SearchProsConsPanelState> {
    override fun invoke(state: SearchProsConsPanelState): SearchProsConsPanelState {
        // Only the number of keys is read here, to decide whether headers appear at all.
        val itemsByCategory = tagItems.groupBy { it.category }
        val panelItems = buildList<Any> {
            var category: TagCategoryPowerItem? = null
            // Tags are not reordered, so a category can repeat: tags in categories A, A, B, A give
            // A, t1, t2, B, t3, A, t4.
            tagItems.forEach {
                // Category headers are only inserted when more than one category is present
                if (
                    itemsByCategory.keys.size > 1
                    && category != it.category
                ) {
                    category = it.category
                    add(it.category)
                }
                add(it)
            }
        }

        return state.copy(
            isPanelShowing = true,
            panelItemList = panelItems
        )
    }
}
