/*
 * Binds anchor entries to RecyclerView rows and reports when anchors are shown. An experiment
 * keyed by sourcePage chooses between an old and a new row style. Holders are inflated with the
 * layout picked at creation, and binding re-checks the experiment to pick icons, text width and a
 * search-title highlight. Show tracking runs on attach: commerce anchors report per position past
 * maxShownPosition. When the first row attaches, every not-yet-shown item in the list is marked in
 * shownIds and, if enabled, dispatched as a show event through eventCenter. shownIds is cleared
 * when the adapter leaves its RecyclerView.
 */
package app.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.experiment.ExploreDetailComponentOptExperiment
import com.ss.android.ugc.aweme.multi.maker.ShopWindowAnchorMaker
import com.ss.android.ugc.aweme.platform.AnchorEventCenter
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max

/**
 * 锚点列表适配器 - RecyclerView 适配器
 */
class AnchorListAdapter3 : BaseListAdapter<ActionItem10, ItemViewHolder22>(
    AnchorItemDiff.callback
) {

    /**
     * This is the experiment key read both in onCreateViewHolder and in onBindViewHolder.
     */
    var sourcePage: String? = null
    /**
     * When this is null, show events are built but not dispatched.
     */
    var eventCenter: AnchorEventCenter? = null

    // 已展示锚点（按 hashCode 去重）
    val shownIds = mutableSetOf<Int>()

    // 已展示的最大 position
    var maxShownPosition = -1

    // 购物橱窗类锚点类型
    val shopWindowTypes = setOf(
        AnchorType2.ANCHOR_SHOP_WINDOW.TYPE.toString(),
        AnchorType2.ANCHOR_SHOP_MIX.TYPE.toString()
    )

    /**
     * The old or new layout is fixed once per holder here. Binding checks the experiment again
     * with the same sourcePage.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder22 {
        val useNew = ExploreDetailComponentOptExperiment.anchorStyleOptEnabled(sourcePage)
        val layoutRes = if (useNew) R.layout.edo else R.layout.edn
        val view = ViewUtils2.inflate(ViewUtils2.layoutInflaterOf(parent.context), layoutRes, parent, false)
        val holder = ItemViewHolder22(view)
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                // Failures while tagging are swallowed so holder creation goes on.
                itemView.setTag(R.id.ec2, ViewTagHelper.tagOf(parent))
            }
        } catch (e: Throwable) {
        }
        // Each holder records its parent's hashCode under the xrv tag.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()))
        try {
            // itemView 已有父布局时先将其移除
            if (holder.itemView.parent != null) {
                // The guard defaults to on and stays on when the settings lookup throws. When on,
                // it logs and detaches the view from its old parent before the holder is returned.
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ItemViewHolder22::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        oldParent.removeView(holder.itemView)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in the guard is reported to both monitors instead of aborting creation.
            ExceptionMonitor.monitor(e)
            CrashReporter.report(e)
        }
        // Records the class name of the most recently created holder.
        ViewHolderTracker.lastCreatedHolder = ItemViewHolder22::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder22, position: Int) {
        // isSingleItem needs the new style and exactly one item in the list; it selects the 270dp
        // rather than the 225dp title width.
        val isSingleItem = ExploreDetailComponentOptExperiment.anchorStyleOptEnabled(sourcePage)
            && state.items.size == 1
        val item = getItem(position)

        // 设置标题
        val textView = holder.contentView.findViewById<TuxTextView>(R.id.qvr)
        textView.text = item.label

        val useNew = ExploreDetailComponentOptExperiment.anchorStyleOptEnabled(sourcePage)
        if (useNew) {
            // maxWidth: single=270dp, multi=225dp
            val maxW = ScreenUtils10.dpToPx(if (isSingleItem) 270f else 225f, holder.contentView.context).toInt()
            textView.maxWidth = maxW
        }

        if (!useNew) {
            // 旧样式 → 直接设置图片
            val iconView = holder.contentView.findViewById<SmartImageView>(R.id.qvo)
            // The old style always loads the item's own image, whatever its type.
            item.item.loadImage(iconView)
        } else {
            // 新样式 → 根据锚点类型设置图标
            val iconView = holder.contentView.findViewById<SmartImageView>(R.id.qvo)
            val effectIcon = holder.contentView.findViewById<TuxIconView>(R.id.qvp)
            val searchIcon = holder.contentView.findViewById<TuxIconView>(R.id.qvq)

            // A failing type() lookup falls back to NO_TYPE, which lands in the plain-image
            // branch.
            val type = kotlin.runCatching { item.item.type() }.getOrElse { AnchorType2.NO_TYPE.TYPE }

            // Search is matched by text rather than type and is checked first, so a search item
            // shows the search icon even if its type is also special.
            val isSearch = item.text == "SEARCH"
            val isPoi = type == AnchorType2.POI.TYPE
            val isTextToImage = type == AnchorType2.TEXT_TO_IMAGE_ANCHOR.TYPE
            val isEffect = type == AnchorType2.PROP.TYPE || type == AnchorType2.PROP_COMMERCIAL_EFFECT.TYPE

            if (isSearch || isPoi || isTextToImage || isEffect) {
                // 这四类用 new 布局的图标
                iconView.visibility = View.GONE

                if (isSearch) {
                    // 搜索 → searchIcon
                    effectIcon.visibility = View.GONE
                    searchIcon.visibility = View.VISIBLE
                    // Items that are not CommentSearchAnchorMaker count as unhighlighted and get
                    // the magnifier icon.
                    val hasHint = (item.item as? CommentSearchAnchorMaker)?.hasHighlight == true
                    val searchDrawable = IconDrawableBuilder()
                    if (hasHint) {
                        searchDrawable.resId = R.raw.icon_arrow_broken_line_up
                    } else {
                        searchDrawable.resId = R.raw.icon_magnifying_glass_fill
                    }
                    searchIcon.setTuxIcon(searchDrawable)
                    searchIcon.setTintColorRes(R.attr.a0r)

                    // 调整 marginStart
                    try {
                        // Layout param failures are swallowed. For LinearLayout only marginStart
                        // is reset; for the constraint params the start constraints change as
                        // well.
                        val lp = textView.layoutParams
                        if (lp is LinearLayout.LayoutParams) {
                            lp.marginStart = 0
                            textView.layoutParams = lp
                        } else if (lp is ConstraintLayoutParams) {
                            lp.marginStart = 0
                            lp.startToStart = 0
                            lp.startToEnd = -1
                            textView.layoutParams = lp
                        }
                    } catch (e: Exception) {
                    }
                    // 标题首个空格前的部分高亮
                    val title = item.label ?: ""
                    // Only a space after the first character triggers the highlight. For example,
                    // "Top results" gives index 3 and colors "Top", while a title with no space or
                    // a leading space stays plain.
                    val prefixIdx = title.indexOf(' ')
                    if (prefixIdx > 0) {
                        val searchColor = ThemeAttrResolver2.resolveColor(R.attr.a0u, holder.contentView.context)
                            ?: return
                        val spannable = SpannableString(title)
                        val span = ForegroundColorSpan(searchColor)
                        // A failed setSpan is ignored, and the spannable is still set as the text.
                        runCatching {
                            spannable.setSpan(span, 0, prefixIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        textView.text = spannable
                    }
                } else {
                    // effect / POI / TTI → effectIcon
                    effectIcon.visibility = View.VISIBLE
                    searchIcon.visibility = View.GONE
                    // POI gets a thumbtack, text-to-image a pen star, and both effect types the
                    // effect icon.
                    val resId = when {
                        isPoi -> R.raw.icon_map_thumbtack_fill
                        isTextToImage -> R.raw.icon_pen_star_fill
                        else -> R.raw.icon_effect_fill
                    }
                    effectIcon.setIconRes(resId)
                }
            } else {
                // 其他类型 → 用 new 布局，但保持原始图标
                effectIcon.visibility = View.GONE
                searchIcon.visibility = View.GONE
                iconView.visibility = View.VISIBLE
                // Other types on the new layout hide both Tux icons and load the item's own image.
                item.item.loadImage(iconView)
            }
        }

        // Each bind replaces the listener, so a click goes to the item last bound to this holder.
        holder.contentView.setOnClickListener { item.handleClick() }
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder22) {
        super.onViewAttachedToWindow(holder)

        // The item is looked up by layout position at attach time.
        val item = getItem(holder.layoutPosition)
        val anchorItem = item.item

        // 商业化锚点上报
        if (anchorItem is ShopWindowAnchorMaker && holder.layoutPosition > maxShownPosition) {
            // Shop window and ecommerce anchors report only at a position beyond maxShownPosition,
            // so scrolling back over seen rows does not report again. With the initial value of
            // -1, position 0 counts as new.
            anchorItem.showReporter.reportShown(holder.layoutPosition, anchorItem.taskData)
        }
        if (anchorItem is EcommerceAnchorMaker && holder.layoutPosition > maxShownPosition) {
            anchorItem.showReporter.reportItemShown(holder.layoutPosition)
        }

        // 展示埋点
        if (holder.layoutPosition == 0) {
            // 上报尚未上报过的锚点
            state.items
                .filterNot {
                    // This pass runs only when row 0 attaches, and it covers every item in state,
                    // not only the visible ones; ExcludedAnchorMaker items are never reported.
                    it.item is ExcludedAnchorMaker
                }
                .filter { it.hashCode() !in shownIds }
                .forEach { itemToReport ->
                    shownIds.add(itemToReport.hashCode())
                    // An item's hashCode enters shownIds before the experiment check, so an item
                    // skipped while the experiment is off or eventCenter is null is not reported
                    // on later passes, and items with equal hash codes report once. For example,
                    // items A, B and C are all marked on the first pass; a later attach of row 0
                    // reports only items added since.
                    if (AnchorExpHelper.isEnabled()) {
                        // A null event from the factory skips the dispatch.
                        val event = AnchorEventFactory.create("event_show") as ShowEventReporter?
                        if (event != null) {
                            event.isShown = true
                            eventCenter?.dispatch(event, itemToReport.item)
                        }
                    }
                }
        }

        // maxShownPosition only grows while the adapter is in use.
        maxShownPosition = max(maxShownPosition, holder.layoutPosition)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Only shownIds is reset here; maxShownPosition keeps its value.
        shownIds.clear()
    }
}
