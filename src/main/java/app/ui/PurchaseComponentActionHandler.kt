/*
 * Routes purchase panel events to a PurchasePanelViewModel: most events copy a value into its
 * state, and a purchase event also notifies the purchase listener and creates an order. The
 * handler holds the view model as its bound receiver and casts it on each call. For
 * PurchaseNoneEvent with a selected option, it rebuilds the listener's exposure model from the
 * listener's params and pushes it to every exposure listener. It then calls createOrder with
 * JSON-serialized SKU ids, price info and tracking info and chains the result through consumers,
 * schedulers, a mapper and a one-item limit before starting it. The started handle is added to the
 * request's disposables, or to the view model's own when those are null.
 */
package app.ui

import Y.SwitchingConsumer
import Y.MultiTaskConsumer
import Y.PurchaseCallbackConsumer

import androidx.lifecycle.MutableLiveData

import com.ss.android.ugc.aweme.components.purchaseoption.MarketplacePurchaseCategory
import com.ss.android.ugc.aweme.components.purchaseoption.PricePacket
import com.ss.android.ugc.aweme.payment.MarketplacePaymentApi
import com.ss.android.ugc.aweme.payment.PriceInfo
import com.ss.android.ugc.aweme.purchasepanel.viewmodel.PurchasePanelViewModel

import java.util.concurrent.ExecutionException

/**
 * Passes arity 1 and the view model as receiver to FunctionReferenceBase, so an instance acts as a
 * one-argument reference to onComponentAction while also being a (PurchaseEvent) -> Unit.
 */
internal class PurchaseComponentActionHandler(model: PurchasePanelViewModel) :
    FunctionReferenceBase(
        1, model, PurchasePanelViewModel::class.java, "onComponentAction",
        "onComponentAction\$pgc_common_ui_release(Lcom/ss/android/ugc/aweme/behavior/ComponentAction;)V", 0
    ), (PurchaseEvent) -> Unit {

    override fun invoke(event: PurchaseEvent) {
        // A receiver of any other type fails here with ClassCastException.
        with(receiver as PurchasePanelViewModel) {
            when(event){
                PurchaseNoneEvent ->{
                    val purchaseListener = state.value.purchaseListener
                    val option = state.value.selectedOption
                    // With no selected option, the handler only marks the load as FAIL; the
                    // listener is not called and no order is created.
                    if (option == null){
                        state.value = state.value.copy(loadState = LoadState.FAIL)
                    }else {
                        val groupId = state.value.groupId
                        val pageType = state.value.request.pageType
                        val sourceWay = SourceWay.EPISODE_SELECTION_CLICK_LOCKED_VIDEO
                        purchaseListener?.apply {
                            onOptionSelected(selectedOption = option)
                            // Cast without a check: a listener that is not a
                            // DefaultPurchaseListener throws ClassCastException here, after
                            // onOptionSelected has already run.
                            val listener = this as DefaultPurchaseListener
                            val exposureModel = PurchaseExposureModel()
                            val params = listener.params
                            exposureModel.collectionDetailModel = params.collectionDetailModel
                            // A null enterFrom is sent as an empty string.
                            val enterFrom = params.enterFrom ?: ""
                            val isFromBottomBanner = params.isFromBottomBanner
                            val isFromSdp = params.isFromSdp
                            val paramsSourceWay = params.sourceWay
                            val isFromAds = params.isFromAds
                            // Read from the listener's own selected option, not from option, so it
                            // is null when the listener has none.
                            val merchandiseCount = listener.selectedOption?.skuIds?.size
                            val isSelectedAll = listener.selectedOption?.purchaseCategory == MarketplacePurchaseCategory.MARKETPLACE_PURCHASE_CATEGORY_ALL
                            // Inverted on purpose of the field: isFromDramaPage is true exactly
                            // when isFromDramaComponent is false.
                            val isFromDramaPage = !params.isFromDramaComponent
                            val isCurrentWorkLocked = params.isCurrentAwemeLocked
                            val anchorInfo = params.anchorInfo
                            val isPromotion = params.hasUrllessData
                            val collectionDetailModel = exposureModel.collectionDetailModel
                            val multiAnchor = params.multiAnchor
                            val paramsGroupId = params.groupId
                            val isLimitedFree = params.isLimitedFree
                            val isFromHotZone = params.isFromHotZone
                            val sourceCard = params.sourceCard
                            val sourceInfo = params.sourceInfo
                            val seriesEnterEntrance = params.seriesEnterEntrance
                            // Example: options [a with no discount, b with a discountedPrice]
                            // gives "1"; a null list, an empty list or one with no discounts gives
                            // "0".
                            val discountPriceState = listener.options?.let { options ->
                                if (options.isNotEmpty() && options.any { it.discountedPrice != null }) {
                                    "1"
                                } else {
                                    "0"
                                }
                            } ?: "0"
                            val isFromSingleEpisodePanel = listener.params.isFromDramaComponentEntry
                            // Arguments are positional, so their order must match the
                            // constructor's parameter order exactly.
                            exposureModel.etParams = PaidContentPurchaseParams(
                                enterFrom, isFromBottomBanner, isFromSdp, isFromAds, isFromDramaPage, null,
                                paramsSourceWay, merchandiseCount, isSelectedAll, isCurrentWorkLocked, anchorInfo,
                                isPromotion, collectionDetailModel, multiAnchor, paramsGroupId, isLimitedFree,
                                isFromHotZone, sourceCard, sourceInfo, seriesEnterEntrance, null,
                                discountPriceState, isFromSingleEpisodePanel
                            )
                            // Stored on the listener before notifying, so an exposure listener
                            // that reads listener.exposureModel sees the new model.
                            listener.exposureModel = exposureModel
                            for (exposureListener in listener.exposureListeners) {
                                exposureListener.onExposureModelUpdated(exposureModel)
                            }
                        }
                        //  获取支付sdk ,创建订单
                        val _newEvent = MutableLiveData<Any?>()
                        _newEvent.value = LiveDataPayloads.empty()
                        val baseUrl = MarketplacePaymentApi.baseUrl
                        // Falls back to an empty result when the API or the JSON payloads are unavailable
                        val createOrder = run {
                            try {
                                val api = MarketplacePaymentApiHolder.createOrderApi()
                                if (api != null) {
                                    val skuIdsStrJson = JsonUtils.toJson(option.skuIds)
                                    if (skuIdsStrJson != null) {
                                        // A missing discount becomes a PricePacket with all fields
                                        // null, so PriceInfo always receives a non-null discounted
                                        // price.
                                        val priceInfoJson = JsonUtils.toJson(
                                            PriceInfo(
                                                option.originalPrice,
                                                option.discountedPrice ?: PricePacket(null, null, null, null)
                                            )
                                        )
                                        if (priceInfoJson != null) {
                                            // Unlike the SKU and price JSON, a null etInfo JSON is
                                            // passed on to createOrder unchecked.
                                            val etInfoJson = JsonUtils.toJson(purchaseListener?.etInfo)
                                            val category = option.purchaseCategory.value
                                            val currencyCode = option.originalPrice.localCurrencyCode
                                            return@run api.createOrder(
                                                skuIdsStrJson,
                                                priceInfoJson,
                                                pageType,
                                                etInfoJson,
                                                category,
                                                currencyCode
                                            )
                                        }
                                    }
                                }
                            }catch (e: ExecutionException){
                            }
                            EmptyResult.INSTANCE
                        }
                        // Operator order matters: the two SwitchingConsumer hooks are attached
                        // before runOn and deliverOn, and the MultiTaskConsumer after them. The
                        // mapped stream is limited to one item, wrapped with PurchaseResultHandler
                        // and started. Adding the handle to a disposables set lets it be cleared
                        // along with the panel.
                        createOrder.beforeStart(PaymentRequestCallable(option, purchaseListener, groupId))
                            .onEach(SwitchingConsumer(purchaseListener, 100))
                            .onFailure(SwitchingConsumer(purchaseListener, 101))
                            .runOn(IoScheduler.get())
                            .deliverOn(MainScheduler.get())
                            .onEach(MultiTaskConsumer(option, purchaseListener, sourceWay, groupId, 0))
                            .transform(MarketplaceOrderMapper)
                            .limit(1L)
                            .let { observable ->
                                PaymentObservableWrapper(observable, PurchaseResultHandler(option,purchaseListener,sourceWay,groupId))
                            }.onResult(PurchaseCallbackConsumer(option, groupId, 0))
                            .ignoreResults()
                            .start()
                            .let{ (state.value.request.disposables ?: disposables).add(it) }
                    }
                }
                is PurchaseOptionSelect ->{
                    // Only selectedOption changes; the next PurchaseNoneEvent reads it.
                    state.value = state.value.copy(selectedOption = event.purchaseOption)
                }
                is PopupOnClick ->{
                    // Sets isPopupClick to true; nothing in this handler resets it.
                    state.value = state.value.copy(popupClickParams = event.onClickParams, isPopupClick = true)
                }
                is PurchaseOptionsUpdate -> {
                    // State is updated before the listener is told, so a listener that reads state
                    // sees the new list.
                    state.value = state.value.copy(purchaseOptions = event.purchaseOptions)
                    // With no listener set, the ?. call skips the notification.
                    state.value.purchaseListener?.onOptionsLoaded(event.purchaseOptions)
                }
            }
        }
    }
}
