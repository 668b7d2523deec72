/*
 * Recycler adapter for a row of profile navigation thumbnails that tracks one focused item and one
 * hovered item. Callers push data through replaceItems and move state with setFocusItem and
 * setHoverItem. Those calls turn state changes into partial rebinds by sending numeric payloads
 * through notifyItemSafely, and the payload-aware bind then only swaps a background or toggles the
 * hover animation. The RecyclerView captured in onAttachedToRecyclerView is shared by these calls,
 * so the adapter must be attached before any of them runs.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class ProfileNaviAdapter : RecyclerAdapter() {

    private val items = ArrayList<ProfileNaviItem>()
    /**
     * Last hovered position, kept so its animation can be switched off when the hover moves.
     */
    private var lastFocusItem = 0
    /**
     * Receives the adapter position of a clicked item; while null, clicks do nothing.
     */
    var dispatcher: ((Int) -> Unit)? = null
    /**
     * Set only in onAttachedToRecyclerView; reading it earlier throws.
     */
    private lateinit var recyclerView: RecyclerView

    fun replaceItems(list: List<ProfileNaviItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
        // Keeps the focused entry in view after the full refresh.
        recyclerView.scrollToPosition(focusPosition)
    }

    fun setFocusItem(focusItem: Int) {
        // Positions past the end are ignored without touching the old focus.
        if (focusItem >= items.size) {
            return
        }
        // The old focus is un-highlighted first, so with -1 the item shows as unfocused while
        // focusPosition itself stays unchanged.
        notifyItemSafely(focusPosition, 2)
        if (focusItem == -1) {
            return
        }
        // Example: moving focus from 2 to 5 sends payload 2 to item 2, then payload 1 to item 5.
        focusPosition = focusItem
        notifyItemSafely(focusItem, 1)
    }

    fun setHoverItem(hoverItem: Int) {
        if (hoverItem >= items.size) {
            return
        }
        // Stops the animation on the previous hover target; with -1 the hover is cleared and
        // lastFocusItem keeps its old value.
        notifyItemSafely(lastFocusItem, 4)
        if (hoverItem == -1) {
            return
        }
        lastFocusItem = hoverItem
        // Items present as keys in selections get no hover animation.
        if (!selections.containsKey(ListProtector.get(items, hoverItem))) {
            notifyItemSafely(hoverItem, 3)
        }
    }

    private fun notifyItemSafely(position: Int, payload: Any?) {
        // RecyclerView rejects item change notifications while it computes layout, hence the
        // deferral; any exception from notifying is swallowed here.
        try {
            // Changes requested during a layout pass are posted to run after it
            if (recyclerView.isComputingLayout) {
                // The posted retry repeats the check, so the notification keeps deferring until
                // layout has finished.
                HandlerHook.viewPost(recyclerView, Runnable { notifyItemSafely(position, payload) })
                return
            }
            notifyItemChanged(position, payload)
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as NaviViewHolder
        // A full bind picks the background the same way payloads 1 and 2 do, so full and partial
        // rebinds agree.
        viewHolder.bgView.setBackground(
            ResourceUtils.getDrawable(
                when {
                    focusPosition == position -> if (DarkModeUtils3.isDarkMode()) R.drawable.f65 else R.drawable.f64
                    else -> R.drawable.f63
                }
            )
        )
        // The hover animation is reset on every full bind because a recycled holder may still be
        // animating from another position.
        viewHolder.animView.let {
            setGone(it)
            it.clearAnimation()
        }

        // Only the first URL is loaded; without a thumbnail the image is cleared so a recycled
        // view shows no stale picture.
        val thumbnailUrl = ListProtector.get(items, position).staticImage?.getThumbnailUrl()
        if (thumbnailUrl != null) {
            ImageLoader2.get().load(
                thumbnailUrl.firstUrl()
            ).into(viewHolder.imageView)
        } else {
            viewHolder.imageView.setImageDrawable(null)
        }

        // Clicks go through setThrottledClick with a 500 ms window, and the dispatcher receives
        // the position captured at this bind.
        setThrottledClick(500L, viewHolder.itemView) {
            dispatcher?.invoke(position)
        }
    }

    // Payloads: 1 focused, 2 unfocused, 3 hover animation on, 4 hover animation off
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as NaviViewHolder
        // No payload means a full rebind, delegated to super.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads)
        } else {
            // RecyclerView can merge several notifications into one list, handled in order, so
            // payloads [2, 1] end with the focused background.
            for (payload in payloads) {
                // An unrecognised payload hands the whole list to super, once per such entry.
                when {
                    payload == 3 -> {
                        viewHolder.animView.run {
                            setVisible(this)
                            startAnimation(
                                AnimationUtils.loadAnimation(
                                    viewHolder.itemView.context,
                                    R.anim.gx
                                )
                            )
                        }
                    }
                    payload == 4 -> {
                        viewHolder.animView.let {
                            setGone(it)
                            it.clearAnimation()
                        }
                    }
                    payload == 2 -> viewHolder.bgView.setBackground(
                        ResourceUtils.getDrawable(R.drawable.f63)
                    )
                    payload == 1 -> viewHolder.bgView.setBackground(
                        ResourceUtils.getDrawable(
                            if (DarkModeUtils3.isDarkMode()) R.drawable.f65 else R.drawable.f64
                        )
                    )
                    else -> super.onBindViewHolder(viewHolder, position, payloads)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching to the parent, since RecyclerView attaches item views itself.
        val itemView =
          LayoutInflater.from(parent.context).inflate(R.layout.hd7, parent, false)
        try {
            // Tagging the view with the parent's fragment is best effort, and failures are
            // ignored.
            itemView?.setTag(R.id.ec2, parent.getFragment())
        } catch (_: Throwable) {}
        val holder: RecyclerView.ViewHolder = NaviViewHolder(
            itemView
        )
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A view that already has a parent would fail when RecyclerView adds it. The named
            // setting, which defaults to true, decides whether to report the view and detach it.
            if (holder.itemView.getParent() != null) {
                var shouldHook = true
                try {
                    shouldHook = SettingsManager.getInstance()
                      .getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (shouldHook) {
                    ErrorReporter22.report(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(
                        NaviViewHolder::class.java.getName()
                    ).append(" parent ").append(parent.javaClass.getName()).append(" viewType ").append(
                        viewType
                    ).toString())
                    (holder.itemView.getParent() as ViewGroup?)?.let {
                        removeFromParent(holder.itemView, it)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in the check goes to both reporters, and the holder is still returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        // Records the name of the holder class just created, right before returning it.
        CrashContext.holderClassName = NaviViewHolder::class.java.getName()
        return holder
    }
}
