/*
 * Pairs a list query with the listener that loads more items.
 */
package app.ui

data class FooterItem<T>(
    @JvmField val list: ListViewAdapterQuery<T>,
    @JvmField val listener: LoadMoreListener,
)
