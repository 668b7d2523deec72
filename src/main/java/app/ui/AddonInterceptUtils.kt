/*
 * Builds add-on panel layout requests from an order-submit view model's order data, and uses them
 * to fetch panel data for hard, soft and shipping intercepts. handleIntercept stores the view
 * model in the shared viewModel field, which the request builder and every launched task read, so
 * that field must be set before requests are built. Each fetch runs as a task launched on the view
 * model and writes its result back into a panel-data field there. Soft and shipping fetches then
 * push a state action coded 240 or 245, depending on showPanel. Failures are reported and not
 * rethrown.
 */
package app.ui

import X._0n3D
import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetAddonPanelLayoutRequest
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.PageContextInfo
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.ProductInfoMeta
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AwS54S1300000_18

class AddonInterceptUtils {
    var viewModel: OrderSubmitAssemViewModel? = null
    /**
     * Defaults to 0 and is only changed to 104 by openAddonPanel; buildAddonPanelRequestFor and
     * markEntranceTracking read it.
     */
    var sceneType: Int = 0
    /**
     * Flattens the SKUs of every shop digest into one ProductInfoMeta each, keeping only product
     * id, SKU id and biz type; with a null viewModel the strings are empty and the product list is
     * empty.
     */
    fun buildAddonPanelRequest(scene: Int): GetAddonPanelLayoutRequest {
        // Missing page source info becomes an empty string rather than null.
        val sourceInfo = PageSourceProvider.getPageSourceInfo()?.let { ListUtils12.toJson(it) } ?: ""
        val previousPage = viewModel?.trackParams?.get("previous_page") as? String ?: ""
        val orderShopDigestList = OrderSkuHelper.collectSkus(viewModel?.orderInfo, false, null, false)

        // Null when viewModel is null, which leaves productInfoList empty.
        val result = viewModel?.let { it.buildOrderShopDigests(it.orderContext, it.orderInfo, orderShopDigestList, null, null) }

        val productInfoList = arrayListOf<ProductInfoMeta>()

        result?.forEach { list ->
            list.orderSKUs?.forEach {
                val productId = it.productId
                val skuId = it.skuId
                val bizType = it.bizType
                productInfoList.add(ProductInfoMeta(productId, skuId, null, null, null, bizType, null, null, null, null, null, null))
            }
        }
        // For scene 4, a null viewModel or missing panel info falls back to 0; any other scene,
        // such as 104, is sent unchanged.
        return GetAddonPanelLayoutRequest(
            sourceInfo,
            PageContextInfo(previousPage, "order_submit"),
            // scene 4 takes the scene configured on the addon panel info
            if(scene == 4) viewModel?.addonPanelInfo?.addonPanelScene ?: 0 else scene,
            productInfoList.copyToList(),
            null, null, null, null, null
        )
    }

    /**
     * Rebuilds the base request with a separate scene and addon field: sceneType 13 gives scene 4
     * and addon 13; sceneType 4 gives scene 4 and the model's panel scene, or 0 when model is
     * null; any other value fills both fields.
     */
    fun buildAddonPanelRequestFor(model: OrderSubmitAssemViewModel?): GetAddonPanelLayoutRequest {
        val request = buildAddonPanelRequest(sceneType)
        var scene = sceneType
        // scene 13 is requested as scene 4 and keeps 13 as the addon panel scene
        val addon: Int? =  if (sceneType == 13) {
                scene = 4
                sceneType
            } else {
                if (scene == 4) { if (model != null) model.addonPanelInfo?.addonPanelScene else 0 } else scene
            }
        return GetAddonPanelLayoutRequest(
            request.sourceInfo,
            request.pageContext,
            scene,
            request.productInfoList,
            addon,
            request.winnerItemList,
            request.buyerAddrId,
            request.shipToAddr,
            request.passThroughParam
        )
    }
    /**
     * Does nothing when viewModel is null; only sceneType 104 marks the add-on entrance.
     */
    fun markEntranceTracking() {
        if (sceneType == 104) {
            viewModel?.trackParams?.put("enter_method", "add_on_entrance")
        } else {
            viewModel?.trackParams?.put("enter_method", "place_order_button")
        }
        viewModel?.trackParams?.put("entrance_form", "pure_goods_card")
        viewModel?.trackParams?.put("source_module", "rec_add_item_interception_outer_flow")
    }
    /**
     * The model is stored first because the intercept helpers read viewModel, and the shipping
     * intercept is checked whichever branch runs.
     */
    fun handleIntercept(model :OrderSubmitAssemViewModel?) {
        this.viewModel = model
        // promotion type 16 uses the hard intercept
        if(model?.addonPanelInfo?.addonPromotionType == 16) handleHardIntercept()
        else handleSoftIntercept(model)
        handleShippingSoftIntercept(model)
    }

    private fun handleHardIntercept() {
        viewModel?.launchTask(_0n3D) {
            // skip while a hard intercept request is still running
            if(viewModel?.isHardInterceptLoading != true) {
                // The flag is raised before the request so a second call during loading is
                // skipped.
                viewModel?.isHardInterceptLoading = true
                try {
                    val response = AddonPanelRepositories.api.getAddonPanel(buildAddonPanelRequest(scene = 13))
                    viewModel?.hardAddonPanelData = response?.data
                } catch (e: Throwable) {
                    ErrorReporter22.report("get addon panel Fail")
                } finally {
                    // Cleared in finally, so a failed request still lets a later hard intercept
                    // run.
                    viewModel?.isHardInterceptLoading = false
                }
            }
        }
    }

    private fun handleSoftIntercept(model : OrderSubmitAssemViewModel?) {
        // Without addon panel info no soft request is sent and no state action is pushed.
        if(model?.addonPanelInfo == null) return
        viewModel?.launchTask(_0n3D) {
            try {
                val response = AddonPanelRepositories.api.getAddonPanel(buildAddonPanelRequest(scene = 4))
                viewModel?.softAddonPanelData = response?.data
                // A null response or null data also takes the 245 branch.
                if(viewModel?.softAddonPanelData?.showPanel == true) {
                    viewModel?.let { it.withState(OrderSubmitStateAction(it, 240)) }
                } else {
                    viewModel?.let { it.withState(OrderSubmitStateAction(it, 245)) }
                }
            } catch (e: Throwable) {
                ErrorReporter22.report("get addon panel Fail")
            }
        }
    }

    private fun handleShippingSoftIntercept(model : OrderSubmitAssemViewModel?) {
        // Runs only when shipping intercept info exists, independent of the addon promotion type.
        if(model?.shippingInterceptInfo != null)  {
            viewModel?.launchTask(_0n3D) {
                try {
                    val response = AddonPanelRepositories.api.getAddonPanel(buildAddonPanelRequest(scene = 104))
                    viewModel?.shippingAddonPanelData  = response?.data
                    if(viewModel?.shippingAddonPanelData?.showPanel == true)  viewModel?.let { it.withState(OrderSubmitStateAction(it, 240)) }
                    else viewModel?.let { it.withState(OrderSubmitStateAction(it, 245)) }
                } catch (e: Throwable) {
                    ErrorReporter22.report("get addon panel Fail")
                }
            }
        }
    }

    /**
     * Records the action, switches the scene to 104 on both this helper and the model, then runs
     * the callback only when shipping panel data says to show and a shipping entrance is present.
     */
    fun openAddonPanel(context: Context, model: OrderSubmitAssemViewModel?){
        (model?.actionTrace as ArrayList<String>?)?.add("open_addon_panel")
        sceneType = 104
        viewModel = model
        viewModel?.addonEntranceScene = 104
        val scene = viewModel?.pageTracker?.resolve("c7497.d4784", null)
        if(viewModel?.shippingAddonPanelData?.showPanel == true) {
            if(viewModel?.shippingAddonEntrance != null) {
               viewModel?.runAfterCheck(AwS54S1300000_18(this, context, model, scene, 14), true)
            }
        }
    }

}
