/*
 * Runs the flow that opens the SKU panel for a product detail view model and applies what the
 * panel returns. It first builds a tracking-parameter map. On one branch it syncs a default
 * pre-selection into `skuPanelState`. On the other it handles cart-only mode, which can end the
 * flow early, or logs combined order parameters. It then calls `showSkuPanel` and uses its result
 * to update insurance entries, SKU info and recipient data, to show tips or call `resultCallback`,
 * and possibly to navigate back to the detail page. The class shares state with the view model
 * through `skuPanelState`, `shouldReloadOnResume`, `isSheetShowing` and the enter parameters. It
 * ends by merging the state snapshot taken before opening into the current panel state.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.ab.EcomSkuPanelHeightSettings
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcCombinedSkuOspRollbackConfig
import java.util.concurrent.ConcurrentHashMap

/**
 * Lambda body for [PdpViewModel.openSku].
 * Executes inside the coroutine launched from openSku.
 */
internal class OpenSkuLambda(
    private val viewModel: PdpViewModel,
    private val resetReload: Boolean,
    private val clickTime: Long,
    private val extraParams: HashMap<String, Any>?,
    private val daInfo: Map<String, Any?>?,
    private val sourceType: Int,
    private val pdpId: String?,
    private val hostView: View?,
    private val entryName: String,
    private val addToCartMode: Boolean,
    private val showError: Boolean,
    private val resultCallback: (
        (success: Boolean, errorMessage: String, skuPanelState: Any?, exceptionUX: ExceptionUX?) -> Unit
    )?,
) {
    /**
     * Must be called from a coroutine. `startTime` is taken here and handed to `onSkuPanelClosed`
     * at the end, so the measured span covers the whole panel interaction.
     */
    suspend operator fun invoke() {
        val startTime = SystemClock.elapsedRealtime()
        viewModel.findComponent(PdpPayActions::class.java).onSkuPanelOpen()
        // Reload on resume is turned off while the panel is up. It is turned back on after the
        // panel only when `addToCartMode` is false.
        if (resetReload) {
            viewModel.shouldReloadOnResume = false
        }
        val deliverySelectResult = viewModel.deliverySelectResult
        // Prefers the logistic from the user's delivery selection over the product pack's default
        // logistic. If neither exists, the service id is null.
        val logisticsServiceId = (
            deliverySelectResult?.selectedLogistic
                ?: viewModel.productPack?.logistic
            )?.logisticsServiceId
        val pdpBodyContentType = viewModel.getBodyContentType()
        val pageId = viewModel.getPageType(pdpBodyContentType)
        // The enter parameters' tracking map is copied rather than edited, so the writes below
        // stay out of `enterParam`. A null map yields an empty `ConcurrentHashMap`.
        val trackParams: ConcurrentHashMap<String, Any> = viewModel.enterParam?.getTrackParams().let { params ->
            if (params != null) ConcurrentHashMap(params) else ConcurrentHashMap()
        }
        // Existing keys are overwritten, but absent keys are never added. If `start_click_time` is
        // missing, `clickTime` is not recorded.
        if (trackParams.containsKey("start_click_time")) {
            trackParams["start_click_time"] = clickTime
        }
        if (trackParams.containsKey("previous_page")) {
            trackParams["previous_page"] = pageId
        }
        // `extraParams` is applied after the overrides above, so a matching key in it wins over
        // `clickTime` or `pageId`.
        if (extraParams != null) {
            trackParams.putAll(extraParams)
        }
        // put sku da info to params
        if (!daInfo.isNullOrEmpty()) {
            // The whole map is stored as its `toString()` text, not as a nested structure.
            trackParams["sku_da_info"] = daInfo.toString()
        }
        // 全屏下的SkuPanel，需要把高度给到下游
        if (viewModel.isFullScreen) {
            trackParams["page_height"] = EcomSkuPanelHeightSettings.getPanelHeight()
        }
        val sourcePageType = viewModel.enterParam?.getTrackParams()
            ?.get("source_page_type") as? String
        // The default pre-selection branch runs if any one of these four checks holds. For
        // example, `sourceType` 2 alone selects it. The `else` branch runs only when the
        // bill-fetch check passes, `sourceType` is 1, the product is not single-SKU and the
        // purchase method is not subscribe.
        if (!BillFetchRule.check(sourcePageType, 1, 0, null) ||
            sourceType != 1 ||
            viewModel.productPack?.let { SkuUtils.isSingleSku(it) } == true ||
            viewModel.skuPanelState?.purchaseMethod == PurchaseMethodType.SUBSCRIBE.value
        ) {
            // 如果 defaultSelection 有预选规格 且 skuPanelState 当前没有手动选中规格，则同步一下预选
            viewModel.productPack?.defaultSelection?.let { defaultSelection ->
                if (defaultSelection.skuPanel == true) {
                    viewModel.skuPanelState?.let { state ->
                        // 判断当前多规格选中情况
                        val checkedSkuIds = state.checkedSkuIds
                        // Comparing with `false` excludes a null flag, so state with an unknown
                        // manual-selection status is left alone.
                        if (state.isSkuManuallySelected == false && checkedSkuIds != null) {
                            val saleProps = viewModel.productPack?.saleProps
                            if (SkuUtils.matchSaleProps(saleProps, checkedSkuIds)) {
                                // The matched selection is replaced by the default selection's
                                // props. The SKU item is then looked up again from the new ids.
                                viewModel.skuPanelState?.checkedSkuIds =
                                    viewModel.productPack?.defaultSelection?.selectedProps?.toTypedArray()
                                viewModel.skuPanelState?.let { skuPanelState ->
                                    // 判断当前多规格选中情况
                                    val checkedSastIds = skuPanelState.checkedSkuIds
                                    if (checkedSastIds != null) {
                                        // If `productPack` is null, `skuItem` is null and the SKU
                                        // id, warehouse, voucher and link fields below are all set
                                        // to null.
                                        val skuItem =
                                            viewModel.productPack?.let {
                                                SkuUtils.findSkuItem(
                                                    it,
                                                    checkedSastIds,
                                                )
                                            }
                                        viewModel.skuPanelState?.apply {
                                            skuId = skuItem?.skuId
                                            warehouseId = skuItem?.warehouseId
                                            voucherInfo = skuItem?.voucherInfo
                                            link = skuItem?.link
                                            // Quantity is computed last, from `this`, so
                                            // `calcQuantity` sees the SKU fields just assigned.
                                            productQuantity =
                                                SkuUtils.calcQuantity(this, skuItem)
                                        }
                                        // These fields record that the selection came from the
                                        // default pre-select. A null type becomes the text "null"
                                        // through `toString()`.
                                        viewModel.skuPanelState?.isDefaultPreSelect = 1
                                        viewModel.skuPanelState?.defaultPreSelectType =
                                            viewModel.productPack?.defaultSelection?.defaultPreSelectType.toString()
                                        viewModel.skuPanelState?.defaultPreSelectSkuIds =
                                            viewModel.productPack?.defaultSelection?.selectedProps?.toTypedArray()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // In cart-only mode, when no add is already running, the flow adds to cart and
            // returns. The panel is never shown, and `onBack`, `onSkuPanelClosed` and the state
            // merge are all skipped, although `onSkuPanelOpen` has already run.
            if (viewModel.recipientStore.isCartOnlyMode() && !viewModel.recipientStore.isAddingCart()) {
                viewModel.performAction(PdpAction.ADD_TO_CART.value)
                return
            }
            // Only when the rollback flag is off does this build an enter-parameter copy carrying
            // the local `trackParams` and a freshly computed event code. That copy is used only
            // for the order-parameter log below.
            if (!EcCombinedSkuOspRollbackConfig.get().setCacheOnPdpRollback) {
                val newEnterParam = (viewModel.enterParam)?.let { enterParam ->
                    val bcmTracker = viewModel.bcmTracker
                    val bcmParams = bcmTracker.bcmParams
                    val eventCode = bcmTracker.tracker.getEventCode("c3256.d2546", bcmParams)
                    enterParam.copy(
                        enterParam.requestParams, enterParam.orderRequestParams, trackParams,
                        enterParam.pipeParams, enterParam.visitReportParams, enterParam.fullScreen,
                        enterParam.checkedSkuIds, enterParam.expandHeight, enterParam.collapsedHeight,
                        enterParam.collapsible, enterParam.playerControl, enterParam.isPromotionPage,
                        enterParam.productEnterContext, enterParam.pdpCacheKey, enterParam.pdpPreParam,
                        enterParam.preTrackNodeId, enterParam.awemeId, enterParam.clickFrom, enterParam.bizType,
                        enterParam.enterViewName, enterParam.ocpContext, enterParam.ocpFlag, enterParam.ocpOrderId,
                        enterParam.selectedAddressId, eventCode, enterParam.route, enterParam.schemaChainKey,
                        enterParam.autoOpenSku, enterParam.autoOpenSkuPanelClickFrom, enterParam.containerParams,
                        enterParam.isFromPdpAddCartAfterToastEntrance, enterParam.autoAddToCart,
                        enterParam.pdpPreviousPageId, enterParam.trackId, enterParam.recipientInfoId,
                    )
                }
                val bizType = viewModel.getBizType()
                // Uses the panel state's free-shipping value, falling back to the error handler's
                // default when the state or the field is null.
                val freeShipping = viewModel.skuPanelState?.freeShipping
                    ?: viewModel.errorHandler.defaultFreeShipping()
                OrderSubmitHelper.logCombinedSkuOrderParams(
                    deliverySelectResult = viewModel.deliverySelectResult,
                    productPack = viewModel.productPack,
                    skuPanelState = viewModel.skuPanelState,
                    enterParam = newEnterParam,
                    isFullScreen = viewModel.isFullScreen,
                    bizType = bizType,
                    pdpId = pdpId,
                    freeShipping = freeShipping,
                    userVirtualInfo = viewModel.recipientStore.toUserVirtualInfo(),
                )
            }
        }
        // Snapshot taken with `copy()` before the panel opens. It is merged with the post-panel
        // state at the end.
        val tmpSkuState = viewModel.skuPanelState?.copy()
        val tmpEntrance = entryName
        val tmpPdpId = pdpId
        val result = viewModel.findComponent(SkuPanelActions::class.java).showSkuPanel(
            hostView = hostView, sourceType = sourceType,
            pageId = pageId, trackParams = trackParams,
            pageIdentity = viewModel.getPageIdentity(),
            logisticsServiceId = logisticsServiceId,
            entrance = tmpEntrance, pdpId = tmpPdpId,
            addToCartMode = addToCartMode,
            showError = showError, cartSuccessTrackCode = null,
        )
        viewModel.isSheetShowing = true

        // Called after `showSkuPanel` returns, pairing with `onSkuPanelOpen` at the start of the
        // flow.
        viewModel.findComponent(PdpPayActions::class.java).onBack()

        // With `resetReload` and `addToCartMode` both true, reload on resume stays off after the
        // panel closes.
        if (resetReload) {
            if (!addToCartMode) {
                viewModel.shouldReloadOnResume = true
            }
        }

        // A null result or null product id skips all result handling, but the close notification
        // and state merge below still run.
        if (result != null && result.productId != null) {
            // Insurance entries are kept per SKU id only for the current product. A null insurance
            // removes any stale entry for that SKU.
            if (result.productId == viewModel.getProductId()) {
                result.skuId?.let { skuId ->
                    val insuranceInfo = result.selectedInsuranceInfo
                    if (insuranceInfo != null) {
                        viewModel.bundleHelper.insuranceInfos[skuId] = insuranceInfo
                    } else {
                        viewModel.bundleHelper.insuranceInfos.remove(skuId)
                    }
                }
            }

            // SKU info is applied even when the result belongs to a different product id.
            viewModel.updateSkuInfo(
                skuPanelState = result,
                reportEnter = true,
                skuAvailableChanged = false,
                indexChanged = false,
                reason = SkuSwitchSource.SWITCH_SKU,
                savePreSelectSnapShot = true,
            )
            val curEnter = viewModel.enterParam
            curEnter?.updateEntranceInfo("pdp_path", "pass_pdp_and_sku")

            // `hasModified` is false when `recipientInfo` or its `isValid` is null.
            result.recipientInfo?.recipientData?.let { recipientData ->
                viewModel.recipientStore.updateRecipientData(
                    recipientData = recipientData,
                    hasModified = result.recipientInfo?.isValid ?: false,
                )
            }
            // Only a result whose `closeFrom` equals 2 leads to the callback or a tip.
            if (result.closeFrom == 2) {
                // 只有从加购进来 或者 有提示文案时才处理
                if (addToCartMode || result.exceptionUX != null) {
                    // 1、将结果回传给调用方
                    if (resetReload) {
                        // The message is an empty string when there is no toast content, and the
                        // success flag is always true here.
                        resultCallback?.invoke(true, result.exceptionUX?.toastContent?.message ?: "", result, result.exceptionUX)
                    } else {
                        // 2、直接展示提示
                        val exceptionUX = result.exceptionUX
                        // Both an exception UX and a host view are needed. In `addToCartMode` with
                        // no exception UX, nothing is shown.
                        if (exceptionUX != null && hostView != null) {
                            // In full screen, when the stored `add_cart_success_tip` flag is
                            // false, the cart-type dialog is shown. Otherwise the exception UX is
                            // shown with no-op callbacks.
                            if (viewModel.isFullScreen &&
                                !KevaHolder.getBoolean("add_cart_success_tip", false)
                            ) {
                                // 仅全屏下处理
                                val context = hostView.context
                                viewModel.withState { state ->
                                    PdpCartOperator.showCartTypeTipDialog(
                                        context,
                                        viewModel,
                                        state,
                                    )
                                }
                            } else {
                                ExceptionUxHelper.showExceptionUx(
                                    hostView,
                                    exceptionUX,
                                    { },
                                    { },
                                    null,
                                    null,
                                )
                            }
                        }
                    }
                }
            }

            if (result.backToPdp) {
                // For body content types other than 1 and 2, click times are written into the
                // enter parameters' own tracking map (not the local copy) and a click event is
                // sent. Types 1 and 2 go through `onBackFromSku` instead.
                if (viewModel.getBodyContentType() != 1 && viewModel.getBodyContentType() != 2) {
                    val curMillis = SystemClock.elapsedRealtime()
                    viewModel.enterParam?.getTrackParams()?.let { param ->
                        param["click_buynow_start_time"] = curMillis
                        ((result.startBuyNowClickTime)?.let {
                            // `start_click_time` is overwritten only when the result carries a
                            // buy-now click time.
                            param["start_click_time"] = it
                        })
                    }
                    viewModel.eventTracker?.params?.let {
                        SkuActionSheetClickEvent().send(it)
                    }
                } else {
                    viewModel.onBackFromSku()
                }

                val eventTracker = viewModel.eventTracker
                eventTracker?.let {
                    val checkoutData =
                        viewModel.productPack?.skus?.firstOrNull { it.skuId == result.skuId }?.price
                    EventLogger.log("StartCheckout") {
                        addParam(eventTracker.params(checkoutData, result.productQuantity ?: 1))
                    }
                }
                val context = hostView!!.context
                viewModel.backToPdp(context, result, hostView.getViewId(), pdpId, clickFrom = 2)
            }
        }
        // Reached whenever the early cart-only return did not happen, whether or not a usable
        // result came back.
        viewModel.findComponent(SkuPanelActions::class.java).onSkuPanelClosed(startTime)
        val postMergeState = viewModel.skuPanelState
        // The current state is read, merged with the pre-open snapshot and written back. This runs
        // after `updateSkuInfo`, so the merge sees the state as updated from the panel result.
        viewModel.findComponent(SkuPanelStateMerger::class.java).mergeState(postMergeState, tmpSkuState)
        viewModel.skuPanelState = postMergeState
    }
}
