/*
 * Wraps a page of card items with configured header, footer, entry and title cards. Header
 * elements go to the front in sorted order, and last elements go to the end only when no more
 * pages follow. The entry card is then appended, and count and plain titles are inserted near the
 * top.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

internal class ListHeaderFooterSource(
    private val callback: () -> Unit,
    private val uiConfig: RecUserStyle
) : FriendCardModel {
    /**
     * Null config lists count as empty, and the combined list is later split back into its parts
     * by type.
     */
    private val elements: List<BaseElement> =
        (uiConfig.lastViews ?: emptyList()).plus(
            (uiConfig.headerViews ?: emptyList())
        )

    override fun process(ctx: ProcessContext): List<CardItem4> {
        val list = elements
            .filter { !it.hideWhenEmpty || ctx.items.isNotEmpty() }
            .let {
                if (it.isNotEmpty()) {
                    ctx.items
                        .toMutableList()
                        .apply {
                            addAll(
                                0,
                                it
                                    .filterIsInstance<HeaderItem2>()
                                    .let { it.sortedWith(ComparatorFactory(11)) })
                            if (!ctx.hasMore) {
                                it
                                    .filterIsInstance<LastElement>()
                                    .takeIf { it.isNotEmpty() }?.let { addAll(it) }
                            }
                        }
                } else {
                    ctx.items
                }
            }
            .map { it as CardItem4 }
            .toMutableList()

        uiConfig.entryProps?.let { list.add(it) }
        if (list.isEmpty()) return list
        val result = list.toMutableList()
        var titleIndex = 0
        uiConfig.countTitleProps?.let { countTitle ->
            // Only users that are still shown are counted
            val count = CardListUtils.getUsers(result).filter { !it.isRemoved }.size
            if (count > 0) {
                ListProtector.add(result, 0, countTitle.copy(count = count))
                // Example: three shown users put the count title at index 0 and the plain title at
                // index 4. Without a count title, the plain title goes to index 0.
                titleIndex = count + 1
            }
        }
        uiConfig.titleProps?.let { ListProtector.add(result, titleIndex, it) }

        return result
    }
}
