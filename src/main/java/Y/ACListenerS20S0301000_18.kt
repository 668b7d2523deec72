/*
 * Handles clicks for several list items by kind, and holder, target and payload are cast
 * differently for each kind, so each construction must pass the types its kind expects. Kind 0
 * opens a shop route that carries logging parameters and then reports the click. Kinds 1 and 4
 * toggle an installment plan or open a plan schema, then report select or cancel. Kinds 2 and 3
 * forward to a five-argument callback. Kind 5 flips a product's selection and reports it. Other
 * kinds do nothing.
 */
package Y

import android.view.View

class ACListenerS20S0301000_18(
    var holder: Any?,
    var target: Any?,
    var payload: Any?,
    var position: Int,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) =
        when (kind) {
            0 -> onClick0(view)
            1 -> onClick1(view)
            2 -> onClick2(view)
            3 -> onClick3(view)
            4 -> onClick4(view)
            5 -> onClick5(view)
            else -> Unit
        }

    fun onClick0(view: View) {
        val context = (holder as app.ui.ShopViewHolder).itemView.context
        val item = target as com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.FollowShopItem
        // A missing shop info or schema yields an empty schema string, which is still passed to
        // buildRoute and opened.
        val schema = item.shopInfo?.schema ?: ""
        val route = com.bytedance.router.SmartRouter.buildRoute(context, schema)
        val param = org.json.JSONObject()
        val vm = payload as com.ss.android.ugc.aweme.ecommerce.ug.trending.list.vm.TrendingListViewModel
        val bannerInfo = vm.bannerInfo
        // With a null bannerInfo or module name, org.json's put removes the key, so source_module
        // is left out instead of being written as null.
        param.put("source_module", bannerInfo?.moduleName)
        param.put("previous_page", "auction")
        param.put("action_type", "click")
        param.put("enter_method", "auction_follow")
        // The JSON is serialized here, so only the four fields put above reach log_extra.
        route.withParam("log_extra", app.ui.ViewUtils5.toParamString(param))
        // enter_from_merge is homepage_mall only when the mall service resolves and its experiment
        // check returns true; if the service is missing, it falls back to mall.
        val enterFrom = com.ss.android.ugc.aweme.framework.services.pluggableSpi(
            com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService::class.java
        )?.let {
            if (it.hitTopTabExpExperiment()) "homepage_mall" else "mall"
        } ?: "mall"
        route.withParam("enter_from_merge", enterFrom)
        route.withParam("enter_method", "auction_follow")
        route.open()
        // Reporting happens after open() returns and uses the same item and position plus the view
        // model's pageFinder.
        app.ui.AuctionFollowTracker.reportShopEvent(
            target as com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.FollowShopItem,
            "tiktokec_module_click",
            position,
            (payload as com.ss.android.ugc.aweme.ecommerce.ug.trending.list.vm.TrendingListViewModel).pageFinder
        )
    }

    fun onClick1(view: View) {
        // action starts as select and becomes cancel only when an authorized user clicks an
        // already checked plan; it is handed to the report after the branch below has set it.
        val action = app.ui.ValueBox<String>()
        action.element = "select"
        val viewHolder = holder as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.bnpl.PdpPaymentModuleViewHolder
        val bnplInfo = (viewHolder.holderData as app.ui.BnplHolderData).bnplInfo
        // Plans toggle only when isAuth is true; null bnpl info or false opens the schema instead,
        // leaving action as select.
        if (bnplInfo?.isAuth == true) {
            val item = target as app.ui.InstallmentPlanView2
            // Clicking a checked plan unchecks all plans and clears the view model's plan with
            // null; clicking an unchecked one unchecks all plans first, then checks this one and
            // passes payload as the chosen plan.
            if (item.isPlanChecked()) {
                viewHolder.uncheckAllPlans()
                (viewHolder.viewModel.value as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel).updateInstallmentPlan(null)
                action.element = "cancel"
            } else {
                viewHolder.uncheckAllPlans()
                (target as app.ui.InstallmentPlanView2).setChecked(true)
                (viewHolder.viewModel.value as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel).updateInstallmentPlan(payload as com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan)
            }
        } else {
            viewHolder.openBnplSchema()
        }
        // The report runs on every path, including the schema branch, always with payload cast to
        // InstallmentPlan.
        app.ui.EventDispatcher3.reportFromView(
            viewHolder.itemView,
            app.ui.ActionType4(),
            kotlin.jvm.internal.AwS42S0301000_18(viewHolder, position, payload as com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan, action, 13)
        )
    }

    /**
     * Passes false, the order, the SKU, ActionSource.OTHER and position to the holder callback;
     * kind 3 passes the same arguments.
     */
    fun onClick2(view: View) {
        (holder as app.ui.FiveArgCallback).invoke(
            false,
            target as app.ui.AddonOrder2,
            payload as app.ui.SkuInfoVO,
            app.ui.ActionSource.OTHER,
            position
        )
    }

    fun onClick3(view: View) {
        (holder as app.ui.FiveArgCallback).invoke(
            false,
            target as app.ui.AddonOrder2,
            payload as app.ui.SkuInfoVO,
            app.ui.ActionSource.OTHER,
            position
        )
    }

    /**
     * Same flow as kind 1 for a different holder type, using clearCheckedPlans,
     * resolvePreOrderInfo and openPlanSchema in place of the kind 1 calls.
     */
    fun onClick4(view: View) {
        val action = app.ui.ValueBox<String>()
        action.element = "select"
        val viewHolder = holder as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.bnpl.PdpPaymentModuleViewHolder
        val bnplInfo = (viewHolder.holderData as app.ui.BnplHolderData).bnplInfo
        if (bnplInfo?.isAuth == true) {
            val item = target as app.ui.InstallmentPlanView2
            if (item.isPlanChecked()) {
                viewHolder.clearCheckedPlans()
                (viewHolder.pdpViewModel.value as com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel).resolvePreOrderInfo(null)
                action.element = "cancel"
            } else {
                viewHolder.clearCheckedPlans()
                (target as app.ui.InstallmentPlanView2).setChecked(true)
                (viewHolder.pdpViewModel.value as com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel).resolvePreOrderInfo(payload as com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan)
            }
        } else {
            viewHolder.openPlanSchema()
        }
        app.ui.EventDispatcher3.reportFromView(
            viewHolder.itemView,
            app.ui.ActionType4(),
            kotlin.jvm.internal.AwS42S0301000_18(viewHolder, position, payload as com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan, action, 18)
        )
    }

    fun onClick5(view: View) {
        // selected is the inverse of the holder's current state; a null holder or a non-true
        // isSelected gives true, so that click selects.
        val selected = (holder as app.ui.SelectionItem2?)?.isSelected != true
        (target as app.ui.ProductSelectController).selectionStore.setSelected((payload as com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed).product, selected)
        val controller = target as app.ui.ProductSelectController
        // The same selected value drives the stored selection and both reports, select_product
        // when true and cancel_product when false.
        app.ui.BuyTogetherCoordinator.reportSelectAction(controller.dialogData, if (selected) "select_product" else "cancel_product")
        app.ui.EventDispatcher3.reportFromDialog(
            (target as app.ui.ProductSelectController).dialogData,
            app.ui.ClickEventBuilder(),
            kotlin.jvm.internal.AwS0S1011000_18("together_product_select", selected, position, 0)
        )
    }
}
