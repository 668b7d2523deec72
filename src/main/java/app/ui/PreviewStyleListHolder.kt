/*
 * Wraps the RecyclerView that must be the container's first child as a horizontal list backed by
 * StoryPreviewAdapter, which receives the delete and more callbacks. It also caches measured text
 * widths for each style name.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreviewStyleListHolder(
    container: ViewGroup,
    onDeleteClick: (Int) -> Unit,
    onMoreClick: (Int, String) -> Unit
) : ViewHolderBase(container) {

    var itemWidthPx = 0
    var paddingStartPx = 0

    val recyclerViewLazy: Lazy<RecyclerView> = lazy { container.getChildAt(0) as RecyclerView }

    val adapter = StoryPreviewAdapter(onDeleteClick, onMoreClick)
    var items: List<String> = emptyList()

    // Cache of measured text widths per style name
    val styleTextWidths: MutableMap<String, Float> = LinkedHashMap()

    init {
        val recyclerView = recyclerViewLazy.value
        with(recyclerView) {
            addItemDecoration(PreviewItemDecoration())
            layoutManager = LinearLayoutManager(
                container.context,
                RecyclerView.HORIZONTAL,
                false
            )
            this.adapter = this@PreviewStyleListHolder.adapter

            // Runs on every layout pass and keeps itemWidthPx at the list's current width, so it
            // stays 0 until the first layout.
            viewTreeObserver.addOnGlobalLayoutListener {
                itemWidthPx = width
            }
        }
    }

    fun measureTextWidth(str: String): Float {
        // The first call for a string measures it, and later calls return the cached value.
        return styleTextWidths.getOrPut(str) {
            ViewTouchHelper.measureWidth(view.context, str)
        }
    }
}
