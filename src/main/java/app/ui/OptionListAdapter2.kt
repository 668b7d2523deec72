/*
 * Turns a list of SharePanelItem entries into two kinds of RecyclerView rows: viewType 1 becomes a
 * DividerViewHolder6 carrying a channel bar, and any other type becomes a ButtonHolderB with an
 * icon and a label. setData replaces items and rebinds everything, and setFirstPositions supplies
 * the indices where groups start. On each bind, onBindViewHolder derives the group end indices
 * from those starts and picks each row's background by whether it opens a group, closes one, does
 * both, or sits in the middle. onCreateViewHolder inflates the layout for the view type, applies
 * fixed colors when there is no state holder, and tags the view.
 */
package app.ui

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import viewhelper.ViewTouchHelper

class OptionListAdapter2(
    @JvmField val callback: ItemActionListener2,
    @JvmField val textColor: Int,
    @JvmField val iconTint: Int,
    @JvmField val iconConfig: Orientation4,
    @JvmField val productState: ProductListState2,
    @JvmField val stateHolder: ShareStateHolder?,
    @JvmField val shareViewActions: ShareViewActions,
) : BaseOptionAdapter() {
    /**
     * Rows in adapter order; getItemCount and getItemViewType read it, and only setData replaces
     * it.
     */
    @JvmField var items: List<SharePanelItem> = emptyList()
    /**
     * Group start indices in ascending use; when empty at bind time it is replaced by a single
     * group starting at 0.
     */
    @JvmField var firstPositions: List<Int> = emptyList()
    /**
     * Position of the most recently bound divider row; it stays -1 until one is bound.
     */
    @JvmField var dividerPosition: Int = -1

    override fun getItemCount(): Int = items.size

    override fun setFirstPositions(positions: List<Int>) {
        firstPositions = positions
    }

    /**
     * If getOrNull yields null, the type falls back to 0, which onCreateViewHolder treats as a
     * button row because only 1 selects the divider layout.
     */
    override fun getItemViewType(position: Int): Int = ListUtils17.getOrNull(position, items)?.getDefaultPosition() ?: 0

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ButtonHolderB) {
            val pos = holder.adapterPosition
            // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no current
            // position, so the range check skips binding in that case.
            if (pos in 0 until itemCount) {
                ListProtector.get(items, pos).bindIcon(holder.icon, holder.itemView, pos)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ButtonHolderB -> {
                // Cancels any running icon animation so it does not keep going on a view that has
                // left the window.
                holder.icon.animation?.cancel()
                super.onViewDetachedFromWindow(holder)
            }
        }
    }

    override fun setData(data:List<SharePanelItem>) {
        items = data
        // A full rebind is needed because the first/last group lookup for every row depends on
        // items.size.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (firstPositions.isEmpty()) {
            firstPositions = ListUtils16.toList(arrayOf(0))
        }
        // Example: firstPositions [0, 3, 5] with 8 items gives [-1, 2, 4], then [2, 4] plus 7, so
        // lastPositions is [2, 4, 7] and the groups are 0..2, 3..4 and 5..7. With starts [0, 1]
        // and 2 items, lastPositions is [0, 1], so each row both starts and ends a group.
        val tempFirstPositions = firstPositions.map { it - 1 }
        val lastPositions =
            tempFirstPositions.subList(1, firstPositions.size).toMutableList().apply {
                add(items.size - 1)
            }

        when (holder) {
            is DividerViewHolder6 -> {
                dividerPosition = position
                holder.placeholder.isVisible = false
                holder.channelBar.enterMethod = "long_press"
                holder.channelBar.shareModel = productState
                holder.channelBar.let {
                    ShareChannelUtils.bindChannelBar(productState, it, "second_panel", it.context, shareViewActions)
                    it.canShowChannel()
                }
                // A row that opens and closes its group gets arz with 2dp padding on both sides. A
                // group start gets ai7 with 4dp left padding, a group end gets ai9 with 4dp right
                // padding, and a middle row gets aia.
                if (position in firstPositions && position in lastPositions) {
                    holder.dividerView.apply {
                        background = context?.getDrawable(R.drawable.arz)
                        RtlUtils4.updatePaddingRtl(
                            this,
                            paddingRight = DimensionUtils2.toPixels(DpConverter2.dp(2)),
                            paddingLeft = DimensionUtils2.toPixels(DpConverter2.dp(2))
                        )
                    }
                } else if (position in firstPositions) {
                    holder.dividerView.apply {
                        background = context?.getDrawable(R.drawable.ai7)
                        RtlUtils4.updatePaddingRtl(this, paddingLeft = DimensionUtils2.toPixels(DpConverter2.dp(4)))
                    }
                } else if (position in lastPositions) {
                    holder.dividerView.apply {
                        background = context?.getDrawable(R.drawable.ai9)
                        RtlUtils4.updatePaddingRtl(this, paddingRight = DimensionUtils2.toPixels(DpConverter2.dp(4)))
                    }
                } else {
                    holder.dividerView.apply {
                        background = context?.getDrawable(R.drawable.aia)
                    }
                }
            }

            else -> {
                // Any holder that is not a divider is a ButtonHolderB, since onCreateViewHolder
                // creates only these two types.
                holder as ButtonHolderB
                val item = ListProtector.get(items, position)
                val context = holder.icon.context

                holder.item = item
                ViewTouchHelper.bindTouch(holder.itemView, AccessibilityDelegate4(holder))

                val dialogHelper = ShareGlobals.shareDialogHelper
                // Selection is bound only when both the dialog helper and its component exist.
                if (dialogHelper != null && dialogHelper.getComponent() != null) {
                    DialogHelper2.bindSelection(holder, item)
                }

                val shareConfig = ShareGlobals.shareConfig
                val icon = if (shareConfig != null) {
                    shareConfig.prepare()
                    // Listed keys get a 20dp layered icon. Its resource comes from imHelper,
                    // falling back to getTitleRes, when the state holder is enabled; otherwise it
                    // comes from getIconRes. The tint is dropped when showIcon is false. Every
                    // other case loads getTitleRes directly.
                    if (ExcludedKeys.keys.indexOf(item.key()) >= 0) {
                        LayerDrawable(arrayOf(
                            IconDrawableBuilder().apply {
                                resId = if (holder.stateHolder?.enabled == true) {
                                    ShareGlobals.imHelper?.getIconSize(item, ShareTarget.LONE_PRESS) ?: item.getTitleRes()
                                } else {
                                    item.getIconRes()
                                }
                                width = DimensionUtils2.toPixels(DpConverter2.dp(20))
                                height = DimensionUtils2.toPixels(DpConverter2.dp(20))
                                tint = if (holder.stateHolder?.showIcon == false) {
                                    null
                                } else {
                                    item.getColorForPosition(holder.iconConfig)
                                }
                            }.build(context)
                        ))
                    } else {
                        DrawableUtils3.getDrawable(context, item.getTitleRes())
                    }
                } else {
                    DrawableUtils3.getDrawable(context, item.getTitleRes())
                }

                item.onReset()

                holder.icon.setImageDrawable(icon)
                item.bindLabel(holder.label)

                holder.arrow?.visibility = if (item.isEnabledForShare()) View.VISIBLE else View.GONE
                // A positive translationX moves the arrow 3dp right in left-to-right layouts, and
                // a negative one moves it 3dp left in right-to-left layouts.
                if (RtlUtils4.isRtl(context)) {
                    holder.arrow?.translationX =
                        -DimensionUtils2.toPixels(DpConverter2.dp(3)).toFloat()
                } else {
                    holder.arrow?.translationX =
                        DimensionUtils2.toPixels(DpConverter2.dp(3)).toFloat()
                }

                val enable = item.enable()
                // Disabled items are drawn at 0.34 alpha; the label below uses the same rule.
                holder.icon.alpha = if (enable) 1f else 0.34f
                // When the theme attribute resolves, this filter replaces any filter set on the
                // icon in onCreateViewHolder.
                ThemeAttrResolver.resolveAttr(R.attr.rc, holder.icon.context)?.let {
                    holder.icon.setColorFilter(it, PorterDuff.Mode.SRC_ATOP)
                }
                // Only the item with key "why_this_video" gets an extra 2dp of right padding on
                // its icon.
                if (item.key() == "why_this_video") {
                    RtlUtils4.setPaddingRtl(
                        holder.icon,
                        paddingRight = DimensionUtils2.toPixels(DpConverter2.dp(2))
                    )
                }
                holder.label.alpha = if (enable) 1f else 0.34f
                ThemeAttrResolver.resolveAttr(R.attr.rc, holder.label.context)?.let {
                    holder.label.setTextColor(it)
                }
                // ViewCreator2 items show the custom container and build their own view, and
                // clicks on the container are forwarded to item.onItemClick with the bound
                // position.
                val customView = when (item) {
                    is ViewCreator2 -> {
                        holder.customContainer.visibility = View.VISIBLE
                        item.createView(holder.customContainer, context, holder.stateHolder).also {
                            item.setListener(position, holder.container) { _, _, _ ->
                                item.onItemClick(position)
                            }
                        }
                    }

                    else -> null
                }

                holder.customView = customView

                // The click target handles clicks only when there is no custom view or the item is
                // hidden; otherwise its listener is removed.
                if (customView == null || item.isHidden) {
                    holder.clickTarget.setOnClickListener { holder.onItemClick(item, position) }
                } else {
                    holder.clickTarget.setOnClickListener(null)
                }
                // Expandable selectable items show the divider as an expand button. With a state
                // holder, it also gets a 16dp background icon from theme attribute pp, or resource
                // 0 if that attribute does not resolve.
                if (item is SelectableHolder && item.isExpandable) {
                    holder.divider.visibility = View.VISIBLE
                    holder.divider.setOnClickListener { holder.onExpandClick(item) }
                    if (holder.stateHolder != null) {
                        (holder.divider.findViewById<View>(R.id.o09) as? TuxIconView)?.apply {
                            val panelContext = PanelContextFactory.createPanelContext(context)
                            background = IconDrawableBuilder().apply {
                                resId = ThemeUtils3.resolveThemeAttribute(R.attr.pp, panelContext) ?: 0
                                width = DimensionUtils2.toPixels(DpConverter2.dp(16))
                                height = DimensionUtils2.toPixels(DpConverter2.dp(16))
                                tint = R.attr.rc
                            }.build(
                                panelContext
                            )
                        }
                    }
                } else {
                    // The divider is hidden and its listener cleared so a recycled holder does not
                    // keep a previous item's expand action.
                    holder.divider.visibility = View.GONE
                    holder.divider.setOnClickListener(null)
                }

                holder.badge.isVisible = false
                // This follows the same first/last rule as divider rows, but a single-row group
                // sets arz on the click target instead of calling setDividerPosition.
                if (position in firstPositions && position in lastPositions) {
                    holder.clickTarget?.apply {
                        background = this.context?.getDrawable(R.drawable.arz)
                    }
                } else if (position in firstPositions) {
                    holder.setDividerPosition(BaseHolder.DividerPosition.FIRST)
                } else if (position in lastPositions) {
                    holder.setDividerPosition(BaseHolder.DividerPosition.LAST)
                } else {
                    holder.setDividerPosition(BaseHolder.DividerPosition.MIDDLE)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // viewType 1 inflates dbp for a divider row, and any other value inflates dbq for a button
        // row.
        val layoutId = if (viewType == 1) R.layout.dbp else R.layout.dbq
        val v =
            ViewUtils5.inflate(
                ViewUtils5.getLayoutInflater(parent.context),
                layoutId,
                parent,
                false)

        val holder: RecyclerView.ViewHolder =
            if (viewType == 1) {
                DividerViewHolder6(v)
            } else {
                ButtonHolderB(v, callback, iconConfig, stateHolder)
            }
        // Fixed colors apply only without a state holder and when both values are non-zero, so 0
        // acts as unset.
        if (holder is ButtonHolderB && stateHolder == null) {
            if (textColor != 0 && iconTint != 0) {
                holder.icon.setColorFilter(
                    iconTint, PorterDuff.Mode.SRC_ATOP
                )
                holder.label.setTextColor(textColor)
            }
        }

        // A failure while building this tag is ignored, and creation continues.
        try {
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.createTag(parent))
        } catch (t: Throwable) {
        }
        // Tags the row with the parent's hash code.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            holder.itemView.let {
                // RecyclerView rejects a new holder whose itemView already has a parent, so such a
                // view is logged and detached. The switch is read from the
                // "catch_onCreateViewHolder_crash" setting, defaults to true, and stays true if
                // reading it throws.
                if (it.getParent() != null) {
                    var open = true
                    try {
                        SettingsManager.LIZLLL()
                        open = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                    } catch (e: Exception) {
                    }

                    if (open) {
                        ErrorReporter22.log(
                            "onCreateViewHolder getParent() != null crash hook, holder ${holder.javaClass.getName()}" +
                                " parent ${parent.javaClass.getName()} viewType $viewType"
                        )

                        (holder.itemView.parent as ViewGroup?)
                            ?.let { parent ->
                                ViewUtils5.detachFromParent(holder.itemView, parent)
                            }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from the detach path go to both reporters, and the holder is still
            // returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        // Records the class name of the last holder created.
        CrashContext.holderName = holder::class.java.getName()

        return holder
    }
}
