/*
 * Supplies the view for an option cell from a given function and keeps a single view holder, so
 * every later createViewHolder call returns the first holder. bindCell does nothing.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup

class CellViewFactory(sceneDelegate: Function0<View>) : OptionCellFactory<DelegateViewHolder2, CellBuilder, CellConfig3>() {
    private val owner = sceneDelegate
    /**
     * Null until the first createViewHolder call, then returned unchanged.
     */
    private var viewHolder: CellViewHolder? = null
    override fun bindCell(
        viewHolder: DelegateViewHolder2,
        adapter: PublishOptionItemData,
        owner: StateFlow3,
        contentView: Any?
    ) {
    }

    // The view is created once and reused; it is taken out of any old parent first
    override fun createViewHolder(context: Context, parent: ViewGroup): DelegateViewHolder2 {
        // On the cached path the function is not called again and the context and parent are
        // ignored; Android's addView throws if the child still has a parent.
        return viewHolder ?: owner.invoke().also { view ->
            (view.parent as? ViewGroup)?.let { ViewUtils5.removeViewFromParent(view, it) }
        }.let {
            CellViewHolder(it).also { viewHolder = it }
        }
    }
}
