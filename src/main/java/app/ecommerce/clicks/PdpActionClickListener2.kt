/*
 * Sends each click to one of five handlers, chosen by clickType. Each handler reads its inputs
 * from the untyped fields p0 to p4 and casts them to the types it expects. The caller must
 * therefore fill p0–p4 to match clickType, or a cast fails at click time. The five actions are:
 * applying an address or selection on a voucher holder, opening the voucher entry on the regular
 * or sea product page, expanding or collapsing bill sub-items, and showing an item detail bottom
 * sheet.
 */
package app.ecommerce.clicks

import app.ui.ActionMarker3
import app.ui.ActionParams2
import app.ui.AddressInfo3
import app.ui.BaseClickListener
import app.ui.BillItemViewHolder
import app.ui.CouponBinder
import app.ui.DialogData2
import app.ui.OrderSummaryAdapter
import app.ui.OrderSummaryLayerInfo
import app.ui.OrderSummaryUtils
import app.ui.PdpSectionView
import app.ui.SummaryBillItem
import app.ui.ThreeArgCallback
import app.ui.VoucherViewHolder
import app.ui.ViewEventBinder3
import app.ui.createBottomSheet
import app.ui.createOrderSummaryLayer
import app.ui.showSheet
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.tiktok.lite.R
import android.view.View
import kotlin.jvm.internal.AddressFlowLambda
import kotlin.jvm.internal.BoundLambda2
import kotlin.jvm.internal.SwitchFunction1
import kotlin.jvm.internal.VoucherClaimLambda

/**
 * clickType is a val, so each listener keeps the same handler; p0–p4 are vars and may be replaced
 * between clicks.
 */
open class PdpActionClickListener2(
    @JvmField var p0: Any?,
    @JvmField var p1: Any?,
    @JvmField var p2: Any?,
    @JvmField var p3: Any?,
    @JvmField var p4: Any?,
    @JvmField val clickType: Int) : BaseClickListener(700L) {
    private fun handleSkuSelect(view: View?) {
        if (view == null) return
        val holder = p0 as VoucherViewHolder
        // If selectionEnabled is already true, the click does nothing, and the p4 callback is not
        // told.
        if (holder.selectionEnabled) return
        // With no pickup address, the p1 callback gets the title container and the address's
        // cacheMode, and applySelection is skipped.
        if (holder.noPudoAddress) {
            val onAddressPicked = p1 as ThreeArgCallback?
            onAddressPicked?.invoke(holder.titleContainer, (p2 as AddressInfo3).cacheMode, null)
            return
        }
        holder.applySelection(p2 as AddressInfo3, p3 as OrderSubmitAssemViewModel, "select", false)
        // p4 gets selectionEnabled as it reads after applySelection, so it reports the updated
        // state.
        val cb = p4 as ((Boolean) -> Unit)?
        cb?.invoke(holder.selectionEnabled)
    }
    private fun trackVoucherClick(view: View?) {
        if (view == null) return
        val vm = p0 as PdpViewModel
        val announcement = p1 as Announcement?
        // 76 is the default-argument mask
        PdpViewModel.openVoucherEntry(vm, view, 5, null, null, announcement?.daInfo, vm.logHelper.buildParams("c51158.d84079"), 76)
        // The event dispatch runs only when the p2 fragment is also a DialogData2; a null or plain
        // fragment skips it, but the voucher entry has already been opened.
        val combineResult = p2 as PdpFragment?
        if (combineResult is DialogData2) {
            val coverView = p3 as PdpSectionView
            val paramsMap = p4 as HashMap<String, Any?>?
            ViewEventBinder3.dispatch(combineResult, ActionParams2(), AddressFlowLambda("voucher_sticky_bottom", paramsMap, 24))
        }
    }
    private fun trackSeaVoucherClick(view: View?) {
        if (view == null) return
        val vm = p0 as SeaPdpViewModel
        val announcement = p1 as Announcement?
        // 76 is the default-argument mask
        SeaPdpViewModel.openSkuOrOsp(vm, view, 5, announcement?.daInfo, vm.bcmParamsHolder.buildParams("c51158.d84079"), 76)
        val combineResult = p2 as SeaPdpFragment?
        if (combineResult is DialogData2) {
            val coverView = p3 as CouponBinder
            val paramsMap = p4 as HashMap<String, Any?>?
            ViewEventBinder3.dispatch(combineResult, ActionParams2(), AddressFlowLambda("voucher_sticky_bottom", paramsMap, 27))
        }
    }
    private fun toggleBillItems(view: View?) {
        if (view == null) return
        // Expanded flags live in a shared map keyed by itemType, so all items of one type share a
        // flag; a type with no entry returns at once.
        val expanded = OrderSummaryUtils.expandedStates
        val billItem = p0 as SummaryBillItem
        val isExpanded = expanded[billItem.itemType] ?: return
        // The tracking dispatch gets isExpanded as it was before the toggle.
        ViewEventBinder3.dispatchForView(
            (p1 as BillItemViewHolder).expandButton,
            ActionMarker3(),
            SwitchFunction1(p4 as MutableMap<String, Any?>?, isExpanded, p3 as OrderSummaryAdapter, 16))
        val newIsExpanded = !isExpanded
        // For example, false flips to true, so subItems are rendered with an up chevron; true
        // flips to false, so null is rendered with a down chevron.
        val subItems: List<BillItem>? = if (newIsExpanded) billItem.subItems else null
        val iconRes = if (newIsExpanded) R.raw.icon_chevron_up else R.raw.icon_chevron_down
        (p2 as BillItemViewHolder).chevronIcon.setIconRes(iconRes)
        val holder = p1 as BillItemViewHolder
        val adapter = p3 as OrderSummaryAdapter
        OrderSummaryUtils.renderBillItems(
            holder.billItemContainer,
            holder.billItemView,
            subItems,
            null,
            adapter.fragment,
            adapter.groupKey,
            null)
        // The flipped value is stored only after rendering, and the next click reads it.
        expanded[billItem.itemType] = !isExpanded
    }
    private fun showGoodsDialog(view: View?) {
        if (view == null) return
        val adapter = p0 as OrderSummaryAdapter
        val groupInfo = adapter.anchorView
        // Tracking needs an anchorView; the sheet below does not depend on it.
        if (groupInfo != null) {
            ViewEventBinder3.dispatchForView(
                groupInfo,
                ActionMarker3(),
                BoundLambda2(p1 as MutableMap<String, Any?>?, adapter, 294))
        }
        // Without a fragment or fragmentManager, the click ends here, after any tracking.
        val fragmentManager = adapter.fragment?.fragmentManager ?: return
        // Content comes from the p2 holder's context and the p3 layer info; the p4 item's itemName
        // is the sheet title.
        val sheetContent = createOrderSummaryLayer((p2 as BillItemViewHolder).itemView.context, p3 as OrderSummaryLayerInfo)
        val detailAdapter = p4 as SummaryBillItem
        // 60 and 4 are default-argument masks
        val sheet = createBottomSheet(sheetContent, detailAdapter.itemName, false, false, null, 60)
        showSheet(
            sheet,
            fragmentManager,
            null,
            VoucherClaimLambda(p2 as BillItemViewHolder, p4 as SummaryBillItem, adapter, 45),
            4)
    }

    /**
     * Values outside 0–4 fall back to the superclass.
     */
    final override fun onThrottledClick(view: View?) = when (clickType) {
        0 -> handleSkuSelect(view)
        1 -> trackVoucherClick(view)
        2 -> trackSeaVoucherClick(view)
        3 -> toggleBillItems(view)
        4 -> showGoodsDialog(view)
        else -> super.onThrottledClick(view)
    }
}
