/*
 * Binds lyric effect items from the differ's current list into LyricViewHolder rows and styles
 * each row by its GroupState. Each bind also wires a click listener built from the adapter, the
 * item and the position. Selection lives in each item's own itemState, so clearSelection changes
 * an item in place and asks for that row to be bound again. The holder keeps the resourceId and
 * state from its last bind. The attach and detach callbacks use those kept values to cancel the
 * title marquee and restart it, and it is restarted only for SELECTED rows.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.DubClickListener
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS155S0201000_32

class LyricAdapter(
    val itemCallback: (LyricEffectDataWrapper, Int, Boolean) -> Unit
) : ListAdapterBase3(LyricDiffCallback) {

    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView.
     */
    var recyclerView: RecyclerView? = null

    fun clearSelection() {
        // Only the first SELECTED entry is found. A result of -1, from no selection or an empty
        // list, leaves everything untouched.
        val index = differ.currentList.indexOfFirst {
            it.itemState.state == GroupState.SELECTED
        }
        if (index != -1) {
            // The state is changed on the item object itself, not by submitting a new list. The
            // differ therefore sees no change, and only notifyItemChanged triggers the rebind.
            ListProtector.get(differ.currentList, index).itemState.state = GroupState.IDEL
            notifyItemChanged(index)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val effectHolder = holder as LyricViewHolder

        val effectItem = itemAt(position) as LyricEffectDataWrapper
        // The listener is built on each bind with the position as it was at that bind.
        val listener = AwS155S0201000_32(this, effectItem, position, 0)

        // These values are kept on the holder so that onViewAttachedToWindow and MarqueeRunnable
        // can check what the row shows without reading the list again.
        effectHolder.resourceId = effectItem.resData.resourceId
        effectHolder.state = effectItem.itemState.state

        // The icon is reset to its default background and half alpha on every bind, because
        // holders are reused across items.
        effectHolder.iconView()?.apply {
            background = effectHolder.defaultBackground
            ViewUtils5.setAlpha(this, 0.5f)
        }

        ViewUtils5.setClickListener(DubClickListener(listener, 44), effectHolder.rootView)

        // The cover view is looked up once per holder and then kept in coverView.
        var cover = effectHolder.coverView
        if (cover == null) {
            cover = effectHolder.rootView.findViewById(R.id.kps)
            effectHolder.coverView = cover
        }

        cover?.setImage(UriProtector.parse(effectItem.resData.icon), true, null, "lyric_effect")

        effectHolder.titleView()?.apply {
            val font = 72
            setTuxFont(font)
            text = effectItem.resData.name
        }

        // A marquee left over from an earlier bind is cancelled before restyling. A new one is
        // scheduled at the end, and only for SELECTED items.
        effectHolder.cancelMarquee()

        // Each branch sets the progress, status and icon views itself, so nothing carries over
        // from the holder's previous item. Only SELECTED uses the selected background and its own
        // text color. Example: LOADING with progress 40 shows the progress view at 40 and hides
        // the status and icon views.
        when (effectItem.itemState.state) {
            GroupState.IDEL -> {
                effectHolder.backgroundView()?.background = null
                effectHolder.titleView()?.setTextColorRes(R.attr.a0u)
                ViewVisibilityUtils.hide(effectHolder.progressView())
                ViewVisibilityUtils.hide(effectHolder.statusView())
                ViewVisibilityUtils.hide(effectHolder.iconView())
            }
            GroupState.SELECTED -> {
                effectHolder.backgroundView()?.background = effectHolder.selectedBackground
                effectHolder.titleView()?.setTextColorRes(R.attr.a0r)
                ViewVisibilityUtils.hide(effectHolder.progressView())
                ViewVisibilityUtils.hide(effectHolder.iconView())
                ViewVisibilityUtils.hide(effectHolder.statusView())
            }
            GroupState.LOADING -> {
                ViewVisibilityUtils.show(effectHolder.progressView())
                ViewVisibilityUtils.hide(effectHolder.statusView())
                effectHolder.progressView()?.setProgress(effectItem.itemState.progress)
                effectHolder.backgroundView()?.background = null
                effectHolder.titleView()?.setTextColorRes(R.attr.a0u)
                ViewVisibilityUtils.hide(effectHolder.iconView())
            }
            GroupState.LOAD_FAILED -> {
                ViewVisibilityUtils.hide(effectHolder.progressView())
                ViewVisibilityUtils.show(effectHolder.statusView())
                ViewVisibilityUtils.show(effectHolder.iconView())
                effectHolder.titleView()?.setTextColorRes(R.attr.a0u)
                effectHolder.backgroundView()?.background = null
            }
            GroupState.LOAD_SUCCESS -> {
                effectHolder.progressView()?.setProgress(100)
                effectHolder.titleView()?.setTextColorRes(R.attr.a0u)
                ViewVisibilityUtils.hide(effectHolder.progressView())
                ViewVisibilityUtils.hide(effectHolder.statusView())
                ViewVisibilityUtils.hide(effectHolder.iconView())
                effectHolder.backgroundView()?.background = null
            }
        }

        if (effectItem.itemState.state == GroupState.SELECTED) {
            effectHolder.scheduleMarquee(effectItem.resData.resourceId)
        }
    }

    /**
     * Inflates the row without attaching it and tags the item view. If the view already has a
     * parent, it logs a warning and detaches the view, provided the setting allows this.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflated = ViewUtils5.inflate(
            ViewUtils5.layoutInflater(parent.context),
            R.layout.r9,
            parent,
            false
        )
        val holder = LyricViewHolder(inflated)

        // A failure while tagging is ignored, so the row is still created.
        try {
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
        } catch (t: Throwable) {
            // swallow
        }

        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        try {
            if (holder.itemView.parent != null) {
                // This defaults to true, so logging and detaching still happen if the settings
                // lookup throws.
                var shouldLog = true
                try {
                    SettingsManager.LIZLLL()
                    shouldLog = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // ignore
                }
                if (shouldLog) {
                    ErrorReporter22.logWarning(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(LyricViewHolder::class.java.name)
                            .append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType)
                            .toString()
                    )
                    // Detaching happens only when shouldLog is true, so the setting controls the
                    // detach as well as the warning.
                    val currentParent = holder.itemView.parent as ViewGroup?
                    if (currentParent != null) {
                        ViewUtils5.detachFromParent(holder.itemView, currentParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures here go to both reporters, and the holder is still returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }

        // The holder class name is written to the shared CrashContext each time a holder is
        // created.
        CrashContext.holderClassName = LyricViewHolder::class.java.name
        return holder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * This uses the state and resourceId kept at bind time. Any earlier marquee is cancelled
     * first, then a SELECTED row starts its marquee again.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val effectHolder = holder as LyricViewHolder
        super.onViewAttachedToWindow(effectHolder)
        effectHolder.cancelMarquee()
        if (effectHolder.state == GroupState.SELECTED) {
            effectHolder.scheduleMarquee(effectHolder.resourceId)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val effectHolder = holder as LyricViewHolder
        // Pending marquee work is cancelled when the row leaves the window.
        effectHolder.cancelMarquee()
        super.onViewDetachedFromWindow(effectHolder)
    }
}
