/*
 * Binds a diffed list of LayoutInfo4 entries to icon-and-title panel cells and tracks two
 * highlighted positions. selectLayoutType maps a layout type to its first list index and stores it
 * in selectedPosition. It notifies the old and new rows, whose rebind applies the highlight
 * background, title style and badge visibility. calculateSpacing derives cell gaps from the screen
 * width. onCreateViewHolder inflates one of two layouts by panelType and detaches an item view
 * that already has a parent.
 */
package app.ui

import app.lambda.LayoutItemClickListener
import app.lambda.TitleStyleRunnable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R

open class LayoutPanelAdapter(
    val panelType: String,
    val panelState: PanelLayoutState
) : ListAdapterBase3<LayoutInfo4, PanelItemViewHolder>(LayoutItemDiffCallback()) {

    var itemClickListener: PanelItemClickListener? = null

    var selectedPosition: Int = -1

    /**
     * Row that also shows the badge. It outranks selectedPosition when both name the same row, and
     * -1 means none.
     */
    var currentPosition: Int = -1

    /**
     * Falls back to the panel state's type whenever selectedPosition is -1 or past the end of the
     * list.
     */
    val selectedPanelLayoutType: Int
        get() {
            val index = selectedPosition
            if (index >= 0 && index < itemCount) {
                return (getItem(index) as LayoutInfo4).layoutType
            }
            return panelState.panelLayoutType
        }

    /**
     * With more than one cell and room left, the spare width is split evenly across the gaps. For
     * example, on a 1080px screen with 72dp = 216px, 16dp = 48px and 4 cells, cells take 864px,
     * 984px is available and each gap is (984 - 864) / 3 = 40px. Otherwise the gap is 8dp when
     * screen width minus 16dp is not a multiple of 80dp, else 4dp.
     */
    open fun calculateSpacing(): Int {
        val screenWidth = DisplayUtils.getScreenWidth()
        val minItemWidth = DisplayUtils.dp2pxF(80f).toInt()
        val totalWidth = ViewHider.dp2px(72) * itemCount
        val available = screenWidth - ViewHider.dp2px(16) * 2
        return if (itemCount > 1 && available - totalWidth > 0) {
            (available - totalWidth) / (itemCount - 1)
        } else if ((screenWidth - DisplayUtils.dp2pxF(16f).toInt()) % minItemWidth != 0) {
            DisplayUtils.dp2pxF(8f).toInt()
        } else {
            DisplayUtils.dp2pxF(4f).toInt()
        }
    }

    /**
     * Enabled items get the esf text color and an opaque icon; disabled ones get esn and 0.34
     * alpha. An unresolved color falls back to 0.
     */
    open fun onBindViewHolder(holder: PanelItemViewHolder, position: Int) {
        val item = getItem(position) as LayoutInfo4
        holder.titleView.text = item.title
        holder.iconView.setImageResource(item.iconRes)
        if (item.enable) {
            holder.titleView.setTextColor(ThemeAttrResolver2.resolveColor(R.attr.esf, holder.itemView.context) ?: 0)
            ViewUtils.setAlpha(holder.iconView, 1f)
        } else {
            holder.titleView.setTextColor(ThemeAttrResolver2.resolveColor(R.attr.esn, holder.itemView.context) ?: 0)
            ViewUtils.setAlpha(holder.iconView, 0.34f)
        }
        // Both highlighted cases share the f5w background and a7q title style and differ only in
        // the badge. The current row gets visibility 0 (View.VISIBLE); the others get 4
        // (View.INVISIBLE).
        if (currentPosition == position) {
            ViewUtils.setVisibility(0, holder.badgeView)
            holder.iconView.setBackgroundResource(R.drawable.f5w)
            HandlerHook.viewPost(holder.titleView, TitleStyleRunnable(holder, R.style.a7q, 0))
        } else if (selectedPosition == position) {
            ViewUtils.setVisibility(4, holder.badgeView)
            holder.iconView.setBackgroundResource(R.drawable.f5w)
            HandlerHook.viewPost(holder.titleView, TitleStyleRunnable(holder, R.style.a7q, 0))
        } else {
            ViewUtils.setVisibility(4, holder.badgeView)
            holder.iconView.setBackgroundResource(0)
            HandlerHook.viewPost(holder.titleView, TitleStyleRunnable(holder, R.style.a7p, 0))
        }
        ViewUtils.setClickListener(LayoutItemClickListener(this, holder, 2), holder.itemView)
        val layoutParams = holder.titleView.layoutParams
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the title height follows its text;
        // requestLayout forces a new measure pass.
        layoutParams.height = -2
        ViewUtils.applyLayoutParams(holder.titleView, layoutParams)
        holder.titleView.requestLayout()
    }

    /**
     * An empty payload list means a full bind. Payload 1 only hides the badge, and each other
     * payload repeats the full bind, so several such payloads bind several times.
     */
    open fun onBindViewHolder(holder: PanelItemViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                if (payload == 1) {
                    ViewUtils.setVisibility(4, holder.badgeView)
                } else {
                    onBindViewHolder(holder, position)
                }
            }
        }
    }

    open fun createItemView(parent: ViewGroup): PanelItemViewHolder {
        // "setting_panel" inflates layout h99; any other panel type gets h9_.
        val view = if (panelType == "setting_panel") {
            ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.h99, parent, false)
        } else {
            ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.h9_, parent, false)
        }
        return PanelItemViewHolder(view)
    }

    /**
     * Only the first row with the given type counts. If none matches, selectedPosition becomes -1
     * and the old row is still refreshed. Nothing is notified when the index is unchanged.
     */
    fun selectLayoutType(layoutType: Int) {
        var index = -1
        differ.currentList.forEachIndexed { i, item ->
            if (index == -1 && item.layoutType == layoutType) {
                index = i
            }
        }
        val oldPosition = selectedPosition
        if (index != oldPosition) {
            selectedPosition = index
            // Checked against itemCount so a stale position past the current list is not notified.
            if (oldPosition >= 0 && oldPosition < itemCount) {
                notifyItemChanged(oldPosition)
            }
            if (index >= 0) {
                notifyItemChanged(index)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        onBindViewHolder(holder as PanelItemViewHolder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        onBindViewHolder(holder as PanelItemViewHolder, position, payloads as List<Any>)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val holder = createItemView(parent!!)
        try {
            // A failure while building the ec2 tag is swallowed so creation continues.
            holder?.itemView?.setTag(R.id.ec2, ViewTagHelper.buildTag(parent))
        } catch (throwable: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // RecyclerView rejects a new holder whose view is already attached. When the remote
            // switch is on (default true, and true if reading it throws), the view is reported and
            // removed from that parent. Failures here go to both reporters without stopping
            // creation.
            if (holder.itemView.getParent() != null) {
                val enabled = try {
                    SettingsManager.getInstance()
                    SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (exception: Exception) {
                    true
                }
                if (enabled) {
                    ErrorReporter2.reportMessage("onCreateViewHolder getParent() != null crash hook, holder " + PanelItemViewHolder::class.java.name + " parent " + parent.javaClass.name + " viewType " + viewType)
                    val parentView = holder.itemView.getParent() as ViewGroup?
                    parentView?.let { ViewUtils.removeFromParent(holder.itemView, it) }
                }
            }
        } catch (exception: Exception) {
            ExceptionReporter2.report(exception)
            ErrorReporter5.report(exception)
        }
        CrashContext.lastViewHolderName = PanelItemViewHolder::class.java.name
        return holder
    }
}
