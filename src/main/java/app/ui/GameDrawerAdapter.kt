/*
 * Shows game drawer categories in a RecyclerView, choosing a no-more footer layout for entries
 * whose categoryType is "category_type_no_more" and a category layout otherwise. Callers fill and
 * empty the backing list through addCategories and clear, which send matching range notifications
 * so adapter positions stay in step with the list. New holders are tagged with their fragment and
 * parent hash, and category holders log a show event on attach while the listener reports visible.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.game.GameDrawerCategory

class GameDrawerAdapter(val listener: GameDrawerCategoryBinder) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Mutable and public, so changing it directly skips the notify calls that addCategories and
     * clear make.
     */
    val categories = mutableListOf<GameDrawerCategory>()

    companion object {
        const val VIEW_TYPE_CATEGORY = 1000
        const val VIEW_TYPE_NO_MORE = 1001
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Out-of-range positions fall back to the category type instead of reading the list.
            position < 0 || position >= categories.size -> VIEW_TYPE_CATEGORY
            ListProtector.get(categories, position).categoryType == "category_type_no_more" -> VIEW_TYPE_NO_MORE
            else -> VIEW_TYPE_CATEGORY
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders that are not CategoryViewHolder are left unbound, and the range check skips
        // positions the list no longer holds.
        if (viewHolder is CategoryViewHolder && position in 0 until categories.size) {
            viewHolder.bind(ListProtector.get(categories, position), position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            VIEW_TYPE_CATEGORY -> CategoryItemViewHolder(
                viewGroup.context.inflater().inflate(R.layout.gl5, viewGroup, false),
                listener
            )
            VIEW_TYPE_NO_MORE -> NoMoreViewHolder(
                viewGroup.context.inflater().inflate(R.layout.gcl, viewGroup, false)
            )
            else -> CategoryViewHolder(
                viewGroup.context.inflater().inflate(R.layout.gl5, viewGroup, false),
                listener
            )
        }
        // A failed fragment lookup is swallowed so a holder is still returned.
        try {
            viewHolder.itemView.setTag(R.id.ec2, FragmentFinder.find(viewGroup))
        } catch (e: Throwable) {}
        viewHolder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
        // If the inflated view already has a parent, it is reported and detached unless the
        // catch_onCreateViewHolder_crash setting is false; a settings read that throws keeps the
        // default of true.
        try {
            if (viewHolder.itemView.parent != null) {
                var flag = true
                try {
                    SettingsManager.getInstance()
                    flag = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (exception: Exception) {
                }
                if (flag) {
                    ErrorReporter.report(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(viewHolder.javaClass.name)
                            .append(" parent ")
                            .append(viewGroup.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    (viewHolder.itemView.parent as ViewGroup?)?.let { viewHolder.itemView.removeViewFromParent(it) }
                }
            }
        } catch (e: Exception) {
            // Failures while detaching are reported and logged rather than thrown out of
            // onCreateViewHolder.
            ExceptionReporter.report(e)
            ErrorLogger.log(e)
        }
        CrashContext.holderClassName = viewHolder.javaClass.name
        return viewHolder
    }

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        if (viewHolder is CategoryViewHolder) {
            // The show event needs both attachment and a visible listener, but isAttached is set
            // either way.
            if (viewHolder.listener.isVisible()) {
                viewHolder.logEvent("show")
            }
            viewHolder.isAttached = true
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        if (viewHolder is CategoryViewHolder) {
            viewHolder.onViewDetachedFromWindow()
        }
    }

    fun addCategories(categories: List<GameDrawerCategory>) {
        if (categories.isEmpty()) return
        // Starts at the existing size, which is 0 when empty. For example, with 3 existing items
        // and 2 added, it notifies 2 items inserted at 3.
        val index = this.categories.size
        this.categories.addAll(categories)
        notifyItemRangeInserted(index, categories.size)
    }

    /**
     * Notifies removal of the whole old range, so 5 items give a removal of 5 at 0; an empty list
     * sends nothing.
     */
    fun clear() {
        if (this.categories.isEmpty()) return
        val removedSize = this.categories.size
        this.categories.clear()
        notifyItemRangeRemoved(0, removedSize)
    }
}
