/*
 * Routes six kinds of click in visual-search and billboard screens through one listener, using
 * actionIndex to pick the handler. Host is typed Any and each handler casts it to the one type it
 * needs, so the creator must pair each index with a matching host. The handlers open a billboard
 * settings sheet, register a dismiss callback on a shop fragment, move the highlighted option in a
 * list, run a plain callback, or show the ellipsis sheet at most once under a fixed tag.
 */
package app.ecommerce.clicks

import android.os.Bundle
import android.view.View
import app.ui.BillboardSettingsSheet
import app.ui.FragmentUtils2
import app.ui.MultiDismissListener
import app.ui.SheetConfig7
import app.ui.SheetHelper
import app.ui.SuccessSheetState
import app.ui.TextOptionViewHolder
import app.ui.ThrottledClickListener
import app.ui.VisualSearchResultEllipsisSheetConfig
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.search.result.ui.AlienCardLandingDynamicSearchShopFragment
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.BillboardImagesFragment
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.BillboardTemplateFragment
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.assem.VisualSearchHeaderContainerAssem
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ellipsis.VisualSearchResultEllipsisSheetFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS403S0200000_9

/**
 * 图片搜索结果及相关页面的点击监听器，按 [actionIndex] 分发
 */
open class VisualSearchClickListener(
    @JvmField var host: Any,
    @JvmField val actionIndex: Int,
) : ThrottledClickListener(700L) {

    /**
     * Indexes outside 0 through 5 fall through to the base class handler.
     */
    final override fun onThrottledClick(v: View?) {
        when (actionIndex) {
            0 -> onBillboardImagesClick(this, v)
            1 -> onBillboardTemplateClick(this, v)
            2 -> onShopSearchClick(this, v)
            3 -> onDismissItemClick(this, v)
            4 -> onInvokeCallbackClick(this, v)
            5 -> onEllipsisClick(this, v)
            else -> super.onThrottledClick(v)
        }
    }

    companion object {
        /**
         * 打开 BillboardSettingsSheet
         */
        @JvmStatic
        fun onBillboardImagesClick(listener: VisualSearchClickListener, v: View?) {
            if (v == null) return
            // A fresh empty Bundle is passed on every click, shown in the host fragment's child
            // fragment manager.
            val childFragmentManager = (listener.host as BillboardImagesFragment).childFragmentManager
            BillboardSettingsSheet.showBillboardSettings(Bundle(), childFragmentManager)
        }

        /**
         * 同上，在模板 Fragment 中打开 BillboardSettingsSheet
         */
        @JvmStatic
        fun onBillboardTemplateClick(listener: VisualSearchClickListener, v: View?) {
            if (v == null) return
            val childFragmentManager = (listener.host as BillboardTemplateFragment).childFragmentManager
            BillboardSettingsSheet.showBillboardSettings(Bundle(), childFragmentManager)
        }

        /**
         * AlienCard 动态搜索店铺 Fragment 的 sheet 回调
         */
        @JvmStatic
        fun onShopSearchClick(listener: VisualSearchClickListener, v: View?) {
            // A null view skips registration; otherwise the shop fragment host gets the success
            // state as its dismiss callback.
            if (v == null) return
            TuxSheet._pnsPageId
            SheetHelper.setFragmentDismissCallback(
                listener.host as AlienCardLandingDynamicSearchShopFragment, SuccessSheetState
            )
        }

        /**
         * 选项 item 点击
         *
         * 选中 item → 记录上一个高亮位置 → 刷新新旧位置 → 回调 onItemSelected
         */
        @JvmStatic
        fun onDismissItemClick(listener: VisualSearchClickListener, v: View?) {
            if (v == null) return
            val viewHolder = listener.host as TextOptionViewHolder
            // A holder without a position gives an index that getOrNull rejects, as does a null
            // item list, so the handler returns with nothing changed.
            val index = viewHolder.adapterPosition
            val items = viewHolder.controller.items ?: return
            val item = items.getOrNull(index) ?: return
            viewHolder.controller.apply {
                // For example, with hoverIndex 2 and a click on row 5, previousIndex becomes 2 and
                // hoverIndex 5, and both rows are redrawn. On the first selection previousIndex is
                // -1, so only the new row is refreshed.
                previousIndex = hoverIndex
                hoverIndex = index
                if (previousIndex != -1) recyclerView.adapter!!.notifyItemChanged(previousIndex)
                recyclerView.adapter!!.notifyItemChanged(hoverIndex)
            }
            // The selected item is passed to onItemSelected after the highlight refresh, so the
            // callback sees the updated hoverIndex.
            @Suppress("UNCHECKED_CAST")
            (viewHolder.controller.onItemSelected as Function1<String, Unit>)
                .invoke(item)
        }

        /**
         * 直接调用回调
         */
        @JvmStatic
        fun onInvokeCallbackClick(listener: VisualSearchClickListener, v: View?) {
            // The host itself must be a no-argument function; it is invoked directly.
            if (v == null) return
            (listener.host as Function0<*>).invoke()
        }

        /**
         * 省略号按钮点击 — 创建并显示 VisualSearchResultEllipsisSheetFragment
         *
         * 已有同 tag 且已添加的 sheet 时不再重复创建
         */
        @JvmStatic
        fun onEllipsisClick(listener: VisualSearchClickListener, v: View?) {
            if (v == null) return
            val host = listener.host as VisualSearchHeaderContainerAssem
            // Without an enclosing fragment the handler returns and leaves host.ellipsisSheet
            // unchanged.
            val fragment = FragmentUtils2.getFragment(host) ?: return
            val childFragmentManager = fragment.childFragmentManager

            // The config is built on every click, even if no new sheet ends up using it.
            val config = VisualSearchResultEllipsisSheetConfig(
                AwS403S0200000_9(fragment, host, 116),
                AwS403S0200000_9(fragment, host, 117),
            )

            var sheetFragment: VisualSearchResultEllipsisSheetFragment? = null
            if (childFragmentManager != null) {
                // The lookup uses the same tag as the show call below, so a sheet that is still
                // added blocks a second one.
                val existing = childFragmentManager.findFragmentByTag("visual_search_result_ellipsis_sheet")
                if (existing == null || !existing.isAdded) {
                    sheetFragment = VisualSearchResultEllipsisSheetFragment()
                    sheetFragment.sheetConfig = config
                    // The sheet hosts the new fragment as its content, with no nav actions and no
                    // alignment.
                    val sheetBuilder = SheetConfig7(false, 0)
                    val tuxSheet = sheetBuilder.sheet
                    tuxSheet.contentFragment = sheetFragment
                    tuxSheet.navActions = null
                    tuxSheet.alignment = null
                    sheetBuilder.setState(0)
                    // The dismiss listener is bound to the new sheet fragment before the sheet is
                    // shown.
                    val dismissListener = MultiDismissListener(sheetFragment, 5)
                    val shownSheet = sheetBuilder.sheet
                    shownSheet.dismissListener = dismissListener
                    shownSheet.show(childFragmentManager, "visual_search_result_ellipsis_sheet")
                }
            }
            // Assigned on every path past the fragment check, so it is null when this click
            // created no sheet.
            host.ellipsisSheet = sheetFragment
        }
    }
}
