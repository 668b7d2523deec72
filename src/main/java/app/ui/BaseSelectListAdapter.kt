/*
 * Adds an optional single header row at position 0 in front of the contact rows. headerCount is 1
 * only when a header view is set and marked visible. The view type, create and bind steps all test
 * positions against headerCount, so header state and row types stay aligned. Subclasses supply the
 * contact view holder, the enabled check, the share package and the status params that each row
 * receives when it is bound.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.sharer.model.SharePackage

abstract class BaseSelectListAdapter<T> : BaseListAdapter4<BaseContactViewHolder<T>, T>(null) {
    var headerVisible = false
    val headerBottomMargin = dpToPx(40f, AppContextHolder20.getAppContext()).toInt()
    var headerView: View? = null
    /**
     * Every bound row gets this as its click listener, so a click on any row redraws the whole
     * list.
     */
    val headerClickListener: () -> Unit = { notifyDataSetChanged() }

    final override val headerCount: Int
        get() = if (headerView != null && headerVisible) 1 else 0

    open fun getHeaderBinder(): TriFunction<Int, Int, View, Unit>? = null

    abstract val paramsProvider: ActivityStatusParamsProvider?
    abstract val sharePackage: SharePackage

    /**
     * Notifies only when a header view exists and it was visible before, so the adapter count
     * keeps matching headerCount; a second call sends nothing.
     */
    fun hideHeader() {
        val wasVisible = headerVisible
        headerVisible = false
        if (headerView != null && wasVisible) {
            notifyItemRemoved(0)
        }
    }

    abstract fun createContactViewHolder(parent: ViewGroup): BaseContactViewHolder<T>

    /**
     * Mirrors hideHeader: it inserts position 0 only when a header view exists and it was hidden
     * before.
     */
    fun showHeader() {
        val wasHidden = !headerVisible
        headerVisible = true
        if (headerView != null && wasHidden) {
            notifyItemInserted(0)
        }
    }

    abstract fun isContactEnabled(e: T): Boolean

    /**
     * Int.MAX_VALUE is the header type set by getBasicItemViewType. A View can have only one
     * parent, so while the header is still attached elsewhere an empty Space stands in for it.
     */
    final override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == Int.MAX_VALUE) {

            if (headerView?.parent != null) {
                Exception("BaseSelectListAdapter Still get a un-detached header")
                ContactItemViewHolder<T>(Space(parent.context))
            } else if (headerView != null) {
                ContactItemViewHolder<T>(headerView!!)
            } else {
                ContactItemViewHolder<T>(Space(parent.context))
            }
        } else {
            createContactViewHolder(parent)
        }
    }

    override fun getBasicItemViewType(position: Int): Int {
        if (position < headerCount) {
            return Int.MAX_VALUE
        }
        return super.getBasicItemViewType(position)
    }

    final override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < headerCount) {
            return
        }

        (holder as BaseContactViewHolder<T>).run {
            val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
            // Margin bottom at last item position
            if (position == itemCount - 1) {
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, headerBottomMargin)
            } else {
                // Holders are recycled, so rows that are not last reset the bottom margin to 0;
                // otherwise a row that was once last would keep the 40dp gap.
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 0)
            }

            val current = getItem(position)
            if (current != null) {
                val previous = getItem(position - 1)
                // Rows get data indices without the header, so with a visible header adapter
                // position 3 becomes index 2.
                bindData(current, previous, position - headerCount, paramsProvider?.getActivityStatusParams())
                selectable = isContactEnabled(current)
                refreshState()
                clickListener = headerClickListener

                if (this is ListenerViewHolder) {
                    // On each observed change, enablement is worked out again for the item
                    // captured at bind time.
                    lifecycleObserver = Observer {
                        selectable = isContactEnabled(current)
                        refreshState()
                    }
                }
            }
        }
    }

}
