/*
 * A RecyclerView base that, in init, builds its own lazily held HeaderAdapter and
 * CenterLayoutManager and installs them; subclasses supply view holders through createViewHolder
 * and may extend bindItem. HeaderAdapter reads items, delegates creation and binding to the outer
 * class, and guards each new holder. selectItem marks a holder selected, notifies callbacks, calls
 * onItemSelected, and then asks the layout manager to smooth-scroll to the item's index.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.effectcreatormobile.infrastructure.ui.view.CenterLayoutManager
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS397S0200000_3
import kotlin.jvm.internal.AwS530S0100000_3
import java.util.ArrayList

abstract class CenterHeaderRecyclerView<T, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int = 0
) : RecyclerView(context, attributeSet, defStyle) {
    /**
     * Notified in list order by selectItem, before onItemSelected and the scroll.
     */
    @JvmField val callbacks: MutableList<VoidCallback> = ArrayList()
    @JvmField val headerAdapterLazy: LazyValue<*>
    @JvmField val headerLayoutManagerLazy: LazyValue<*>
    @JvmField val offsetXLazy: LazyValue<*>

    inner class HeaderAdapter : RecyclerAdapter<VH>() {
        @JvmField val items: List<T> = ArrayList()

        override fun getItemCount(): Int {
            return this.items.size
        }

        override fun onBindViewHolder(vh: VH, i: Int) {
            this@CenterHeaderRecyclerView.bindItem(vh, ListProtector.get(this.items, i))
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): VH {
            val holder = this@CenterHeaderRecyclerView.createViewHolder(viewGroup, i)
            if (holder != null) {
                try {
                    if (holder.itemView != null) {
                        // Failures while finding the fragment are swallowed, so tagging cannot
                        // stop holder creation.
                        holder.itemView.setTag(R.id.ec2, FragmentFinder.find(viewGroup))
                    }
                } catch (e: Throwable) {
                }
            }
            // Tags the view with the boxed hashCode of the parent it was created for.
            holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()))
            try {
                // An item view that already has a parent is detached before it is handed out
                if (holder.itemView.getParent() != null) {
                    var shouldCatch: Boolean
                    try {
                        // The returned class is discarded; an exception from this lookup or from
                        // the flag read makes shouldCatch default to true.
                        SettingsManager.LIZLLL().javaClass
                        shouldCatch = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                    } catch (e: Exception) {
                        shouldCatch = true
                    }
                    if (shouldCatch) {
                        ErrorReporter19.report(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(holder.javaClass.getName()).append(" parent ").append(viewGroup.javaClass.getName()).append(" viewType ").append(i).toString())
                        val parent = holder.itemView.getParent() as ViewGroup?
                        if (parent != null) {
                            ViewUtils2.removeFromParent(holder.itemView, parent)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in the guard is reported and logged, and the holder is still
                // returned.
                ExceptionReporter.report(e)
                ErrorLogger3.log(e)
            }
            // Overwritten on each creation, so it holds the class name of the most recently
            // created holder.
            CrashContext.holderName = holder.javaClass.getName()
            return holder
        }
    }

    init {
        this.offsetXLazy = LazyProvider.create(AwS397S0200000_3(this, context, 13))
        this.headerAdapterLazy = LazyProvider.create(AwS530S0100000_3(this, 71))
        this.headerLayoutManagerLazy = LazyProvider.create(AwS530S0100000_3(context, 72))
        // Must come after the lazy assignments above, because these getters read those fields.
        setLayoutManager(getHeaderLayoutManager())
        setAdapter(getHeaderAdapter())
        // 2 is View.OVER_SCROLL_NEVER, so no overscroll effect is drawn at the edges.
        setOverScrollMode(2)
        addOnAttachStateChangeListener(AttachStateListener())
    }

    private fun getHeaderAdapter(): HeaderAdapter {
        return this.headerAdapterLazy.getValue() as CenterHeaderRecyclerView<T, VH>.HeaderAdapter
    }

    private fun getHeaderLayoutManager(): CenterLayoutManager {
        return this.headerLayoutManagerLazy.getValue() as CenterLayoutManager
    }

    private fun getOffsetX(): Int {
        return (this.offsetXLazy.getValue() as Number).toInt()
    }

    /**
     * Open so subclasses can add binding; each bind installs a new ThrottledClickListener holding
     * this item and holder.
     */
    open fun bindItem(vh: VH, t: T) {
        val itemView = vh.itemView
        ViewUtils2.setClickListener(ThrottledClickListener(itemView, this, t, vh), itemView)
    }

    public abstract fun createViewHolder(viewGroup: ViewGroup, i: Int): VH

    open fun onItemSelected(vh: VH?, t: T) {
    }

    fun selectItem(vh: VH?, t: T) {
        // indexOf gives the first equal item's position, or -1 when t is absent; for items [a, b,
        // c] and t = c it yields 2.
        val index = getHeaderAdapter().items.indexOf(t)
        vh?.let {
            // A null holder only skips the highlight; callbacks, onItemSelected and the scroll
            // still run.
            vh.itemView?.setSelected(true)
        }
        for (callback in callbacks) {
            callback.onSelect()
        }
        onItemSelected(vh, t)
        // Bring the selected item to the center of the header
        try {
            getHeaderLayoutManager()?.smoothScrollToPosition(this, RecyclerViewState(), index)
        } catch (e: Exception) {
            // Scroll errors are logged rather than rethrown, so the selection already applied
            // above stays.
            ViewUtils2.logException(e)
        }
    }
}
