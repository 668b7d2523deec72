/*
 * Lets a row's share-sheet action replace a comment row's icon with another view and run code on
 * the item view. It can later undo the swap by showing the icon again, restoring full alpha and
 * clickability, and rebinding the row.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.jvm.internal.AwS576S0100000_14

class ItemAttachCallback(
    val holder: CommentItemViewHolder,
    val item: CommentPanelItem
) : ShareSheetBuilder {
    override fun addItem(transform: AwS576S0100000_14) {
        val view = transform.invoke(holder.getIconView()) as View
        // If the transform returns the icon itself, nothing is swapped; otherwise the returned
        // view fills the container.
        if (view == holder.getIconView()) return

        ViewUtils5.setVisible(holder.getIconView(), 8)

        val view2 = holder.containerLazy.value as ViewGroup
        ViewUtils5.setLayoutParams(view, FrameLayout.LayoutParams(-1, -1))
        ViewUtils5.setVisibility(View.VISIBLE, view)
        view2.addView(view)
        holder.attachedView = view
    }

    override fun reset() {
        val view = holder.attachedView
        if (view != null) {
            ViewUtils5.removeFromContainer(view, holder.containerLazy.value as FrameLayout)
        }
        ViewUtils5.setVisible(holder.getIconView(), 0)
        ViewUtils5.setAlpha(holder.itemView, 1.0f)
        holder.itemView.isClickable = true
        // item must be a BaseCommentParams or this cast throws.
        holder.bindItem(
            item as BaseCommentParams
        )
    }

    override fun applyToItemView(action: (View) -> Unit) {
        action.invoke(holder.itemView)
    }
}
