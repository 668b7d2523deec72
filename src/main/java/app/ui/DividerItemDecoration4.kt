/*
 * Draws grouped-card backgrounds behind RecyclerView children, choosing a drawable by adapter
 * position: first, last, middle, or a single variant for a one-item list. getItemOffsets adds
 * dividerHeight of space above the first item and below the last, and onDraw stretches the first
 * and last drawables into that space so the background covers it. The four drawables are resolved
 * lazily from theme attributes, and the !! throws if an attribute does not resolve.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

internal class DividerItemDecoration4(val context: Context) : ItemSpacingDecoration() {

    /**
     * 8dp is converted to pixels once, at construction.
     */
    private val dividerHeight = 8f.dp().px()
    private val firstDivider: Drawable by lazy(LazyThreadSafetyMode.NONE) {
        context.resolveAttrResId(
            com.ss.android.ugc.tiktok.lite.R.attr.c7v
        )!!.drawable
    }

    private val lastDivider: Drawable by lazy(LazyThreadSafetyMode.NONE) {
        context.resolveAttrResId(
            com.ss.android.ugc.tiktok.lite.R.attr.c84
        )!!.drawable
    }

    private val middleDivider: Drawable by lazy(LazyThreadSafetyMode.NONE) {
        context.resolveAttrResId(
            com.ss.android.ugc.tiktok.lite.R.attr.c7w
        )!!.drawable
    }

    private val singleDivider: Drawable by lazy(LazyThreadSafetyMode.NONE) {
        context.resolveAttrResId(
            com.ss.android.ugc.tiktok.lite.R.attr.c7x
        )!!.drawable
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // Only attached children are visited, so the adapter position, not the child index, picks
        // the drawable.
        parent.children
            .forEachIndexed { index, child ->

                val adapterPosition = parent.getChildAdapterPosition(child)
                val itemCount = parent.adapter?.itemCount ?: 0

                // A single item gets both extensions, matching the top and bottom offsets from
                // getItemOffsets.
                if (itemCount == 1) {
                    singleDivider.setBounds(
                        child.left,
                        child.top - dividerHeight,
                        child.right,
                        child.bottom + dividerHeight
                    )
                    singleDivider.draw(canvas)
                    return@forEachIndexed
                }

                // With two or more items, position 0 always takes the first drawable and itemCount
                // - 1 takes the last. Every other position, including -1 (no position), falls to
                // the middle drawable unless itemCount - 1 is also -1.
                when (adapterPosition) {
                    (0) -> {
                        firstDivider.setBounds(
                            child.left,
                            child.top - dividerHeight,
                            child.right,
                            child.bottom
                        )
                        firstDivider.draw(canvas)
                    }

                    (itemCount - 1) -> {
                        lastDivider.setBounds(
                            child.left,
                            child.top,
                            child.right,
                            child.bottom + dividerHeight
                        )
                        lastDivider.draw(canvas)
                    }

                    else -> {
                        middleDivider.setBounds(
                            child.left,
                            child.top,
                            child.right,
                            child.bottom
                        )
                        middleDivider.draw(canvas)
                    }
                }
            }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The offsets from super are kept only for middle items; first, last and single items
        // overwrite them entirely. Example with 3 items and dividerHeight 24: position 0 gets top
        // 24, position 1 keeps super's offsets, and position 2 gets bottom 24.
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        when {
            itemCount == 1 -> {
                outRect.set(
                    0,
                    dividerHeight,
                    0,
                    dividerHeight
                )
            }

            adapterPosition == 0 -> {
                outRect.set(
                    0,
                    dividerHeight,
                    0,
                    0
                )
            }
            adapterPosition == itemCount - 1 -> {

                outRect.set(
                    0,
                    0,
                    0,
                    dividerHeight
                )
            }
        }
    }
}
