/*
 * Answers a JS bridge request for soft-intercept info on the order submit page and replies through
 * the completion callback either way. When the first state is 0 it clears the cached bill info
 * response. Otherwise it rebuilds a bill info request from submit parameters stored in the cache,
 * runs a fetch task on the main dispatcher and suspends until that fetch reports success. It then
 * reads the bill info data and addon panel from the view model's data holder, copies them into
 * bridge result models, and resolves the callback. If any step of the fetch path yields nothing,
 * the callback is rejected instead.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SoftInterceptJSBResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitRequestParam
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.Ref
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 软拦截信息 JSB 处理：
 * 首个状态不为 0 时，用本地缓存的提交参数重新拉取 bill_info 并等待结果；
 * 之后读取 [OrderSubmitAssemDataHolder.billInfoResponse]，组装成软拦截信息返回。
 */
class GetSoftInterceptInfoHandler(
    private val stateProvider: OrderStateProvider,
    private val viewModel: OrderSubmitAssemViewModel,
    private val callback: CompletionBlock<SoftInterceptResultModel>,
    private val responseBuilder: SoftInterceptResponseBuilder
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke() {
        if (stateProvider.getFirstState() == 0) {
            // With the response cleared, the read below falls back to the view model's
            // billInfoData.
            viewModel.dataHolder?.billInfoResponse = null
        } else {
            // Called before the cached submit parameters are read and the fetch is started.
            viewModel.prepareSubmit()
            // Evaluates to the completable to await, or null when the data holder is null, the
            // shop digests are missing or no request could be built.
            val pendingFetch = viewModel.dataHolder?.let { dataHolder ->
                val completable = createCompletable()

                // The same string is passed as both arguments; a null result means no submit
                // parameters and leads to the ERR14 report below.
                val cachedParams = EcomCacheManager.getCachedValue("intercept_submit_storage", "intercept_submit_storage")
                val submitParams = if (cachedParams != null) {
                    try {
                        val gson: Gson = getDefaultGson()
                        // 按配置选择 Kotlin 类型或 TypeToken 解析
                        val type = if (GsonParseSettings.current()?.useKotlinType == true) {
                            typeOf<OrderSubmitRequestParam>().javaType
                        } else {
                            object : TypeToken<OrderSubmitRequestParam>() {}.type
                        }
                        // A parsed value that is not an OrderSubmitRequestParam becomes null
                        // through the safe cast, just like a missing cache entry.
                        val parsed: Any? = GsonProtectorUtils.fromJson(gson, cachedParams, type)
                        parsed as? OrderSubmitRequestParam
                    } catch (e: s) {
                        null
                    }
                } else {
                    null
                }
                val orderShopDigests = submitParams?.orderShopDigest
                // Null parameters and an empty digest list both end here: the error is reported
                // with the holder's trace id and the handle is null, so the caller rejects.
                if (orderShopDigests.isNullOrEmpty()) {
                    ErrorReporter.report(
                        ErrorCode.ERR14,
                        RuntimeException("orderShop is null"),
                        dataHolder.traceId
                    )
                    null
                } else {
                    // Branches are checked in order, so an addon promotion type of 16 takes
                    // precedence over an intercept code of 104; anything else becomes
                    // SOFT_INTERCEPT.
                    val changeInfo = when {
                        dataHolder.viewModel?.addonPanelInfo?.addonPromotionType == 16 -> {
                            ChangeInfo(ChangeType.HARD_INTERCEPTION.value, null, null, null)
                        }

                        dataHolder.viewModel?.addonIntercept?.interceptCode == 104 -> {
                            ChangeInfo(ChangeType.SHIPPING_SOFT_INTERCEPTION.value, null, null, null)
                        }

                        else -> {
                            ChangeInfo(ChangeType.SOFT_INTERCEPT.value, null, null, null)
                        }
                    }

                    val promotionIds = submitParams?.promotionIds
                    val selectedVoucherMetas = submitParams?.selectedVoucherMetas
                    // This is a flag rather than a list: true whenever voucher metas were cached,
                    // otherwise null.
                    val selectedVoucherMetaList =
                        if (selectedVoucherMetas != null) {
                            true
                        } else {
                            null
                        }
                    // Copies the freshly built bill info request with the cached digests,
                    // promotions, vouchers and snapshot, plus the chosen change info and
                    // appropriateVersion 1; it is null if the view model or its request builder
                    // gives null.
                    val billInfoParam = submitParams?.let { params ->
                        dataHolder.viewModel?.buildBillInfoRequest()?.let { request ->
                            request.copy(
                                appropriateVersion = 1,
                                orderShopDigest = params.orderShopDigest,
                                promotionIds = promotionIds,
                                isSelectedVoucherMetas = selectedVoucherMetaList,
                                selectedVoucherMetas = selectedVoucherMetas,
                                changeInfo = changeInfo,
                                addonPanelSnapInfo = params.addonPanelSnapInfo
                            )
                        }
                    }
                    if (billInfoParam != null) {
                        // The success flag starts as true and is handed to the fetch task as
                        // statSuccess.
                        val success = Ref.BooleanRef()
                        success.element = true
                        // The fetch runs in its own coroutine on the main dispatcher; this handler
                        // only learns its outcome through the completable it awaits below.
                        EcSubmitLifecycle.launch(Dispatchers.Main) {
                            FetchBillInfoTask(
                                dataHolder = dataHolder,
                                billInfoParam = billInfoParam,
                                statSuccess = success,
                                completable = completable
                            ).invoke()
                        }
                    }
                    // A completable is returned only when a fetch was actually launched, so the
                    // await never waits on a task that was not started.
                    if (billInfoParam != null) completable else null
                }
            }

            // A null handle (no data holder, no shop digests, or no bill info request) and any
            // await result other than true both reject with code 0 and return, so no soft
            // intercept result is sent.
            if (pendingFetch?.await() != true) {
                BridgeCallbacks.reject(callback, 0, "try fetch bill info error")
                return
            }
        }

        val orderPackage = viewModel.dataHolder?.let { dataHolder ->
            val data = dataHolder.billInfoResponse?.data ?: dataHolder.viewModel?.billInfoData
            val softInterceptItem = data?.softInterceptItem
            // A panel built here is stored back on the data holder, so later calls reuse it
            // instead of rebuilding.
            val panel = dataHolder.addonPanel ?: dataHolder.buildAddonPanel(null).also {
                // addonPanel 为空时补建
                dataHolder.addonPanel = it
            }
            // If any of the three panel layouts is shown, the diff price comes from the panel;
            // otherwise it is the soft intercept item's free distance.
            val usePanel =
                dataHolder.viewModel?.topPanelLayout?.showPanel == true ||
                    dataHolder.viewModel?.midPanelLayout?.showPanel == true ||
                    dataHolder.viewModel?.bottomPanelLayout?.showPanel == true
            // The arguments are positional, so their order must match the response constructor.
            SoftInterceptJSBResponse(
                dataHolder.contextProducts,
                softInterceptItem?.itemTitle,
                softInterceptItem?.itemTitleDes,
                data?.summary?.total?.priceStr,
                (if (dataHolder.viewModel?.isMultiShop() == true) {
                    // For multi-shop orders the total SKU quantity from the summary is used, and 0
                    // when it is missing.
                    data?.summary?.skuTotalQuantity ?: 0
                } else {
                    // For a single shop, packed SKUs are counted over available main orders only.
                    // For example, available orders with 2 and 3 packed SKUs plus an unavailable
                    // one with 4 give "5".
                    data?.newShopOrders?.sumOf { shop ->
                        shop.mainOrderInfos?.filter { main -> main.isMainOrderAvailable() }
                            ?.sumOf { main -> main.packedSkus?.size ?: 0 } ?: 0
                    } ?: 0
                }).toString(),
                if (usePanel) panel?.diffPrice else softInterceptItem?.freeDistance,
                panel,
                data?.summary?.addonDiscountDesc,
                data?.summary?.toJson(),
            )
        }

        // Both this list and the banner list stay empty when there is no order package or it has
        // no entries.
        val productInfos = buildList {
            orderPackage?.contextProductInfoList?.forEach { product ->
                add(
                    ContextProductModel::class.java.create(null).apply {
                        productId = product.productId
                        sellerId = product.sellerId
                        price = product.price
                        currency = product.currency
                        selectedSkuInfo = SelectedSkuModel::class.java.create(null).apply {
                            skuId = product.selectedSkuInfo?.skuId
                            skuPrice = product.selectedSkuInfo?.skuPrice
                            skuCurrency = product.selectedSkuInfo?.skuCurrency
                            skuAmount = product.selectedSkuInfo?.skuAmount
                        }
                    }
                )
            }
        }

        val addonBannerInfos = buildList {
            orderPackage?.addonPanelInfo?.addonBannerInfos?.forEach { banner ->
                add(
                    AddonBannerItemModel::class.java.create(null).apply {
                        content = banner.content
                        hasQualified = banner.hasQualified
                        bannerRatio = banner.bannerRatio
                        addonBannerInfoItemType = banner.addonBannerInfoItemType
                    }
                )
            }
        }

        // Remains null when the package has no addon panel info, so the result then carries no
        // panel model.
        var addonPanelInfo: AddonPanelModel? = null

        orderPackage?.addonPanelInfo?.let { panel ->
            addonPanelInfo = AddonPanelModel::class.java.create(null).apply {
                addonPromotionType = panel.addonPromotionType
                topBannerDesc = TopBannerModel::class.java.create(null).apply {
                    title = panel.topBannerDesc?.title
                    subTitle = panel.topBannerDesc?.subTitle
                }
                addonBannerInfo = AddonBannerInfoModel::class.java.create(null).apply {
                    content = panel.addonBannerInfo?.content
                    hasQualified = panel.addonBannerInfo?.hasQualified
                    bannerRatio = panel.addonBannerInfo?.bannerRatio
                    addonBannerInfoItemType = panel.addonBannerInfo?.addonBannerInfoItemType
                }
                addonPromotionInfo = panel.addonPromotionInfo
                addonForRecommendation = panel.addonRecommendation
                daInfo = panel.daInfo
                schema = panel.schema
                claimVoucherTypeIds = panel.claimVoucherTypeIds
                // An empty banner list is sent as null rather than as an empty list.
                addonBannerInfos = addonBannerInfos.takeIf { it.isNotEmpty() }
                addonPanelType = panel.addonPanelType
                contentStringify = panel.contentStringify
                promotionRecommendParam = PromotionRecommendModel::class.java.create(null).apply {
                    fulfillmentType = panel.promotionRecommendParam?.fulfillmentType
                    activityId = panel.promotionRecommendParam?.activityId
                    thresholdDiff = panel.promotionRecommendParam?.thresholdDiff
                    sellerId = panel.promotionRecommendParam?.sellerId
                }
                // The full source panel is also serialized to JSON alongside the copied fields.
                originalAddonPanelInfo = panel.toJson()
            }
        }


        val result = SoftInterceptResultModel::class.java.create(null).apply {
            this.contextProductInfoList = productInfos
            // The two text fields fall back to empty strings, while the other fields may stay null
            // when there is no order package.
            blockNoticeText = orderPackage?.blockNoticeText.orEmpty()
            blockDescriptionText = orderPackage?.blockDescriptionText.orEmpty()
            price = orderPackage?.price
            selectNumber = orderPackage?.selectNumber
            diffPrice = orderPackage?.diffPrice
            this.addonPanelInfo = addonPanelInfo
            addonDiscountDesc = orderPackage?.addonDiscountDesc
            summary = orderPackage?.summary
        }

        // Reached on every path that did not reject above, even when the data holder is null and
        // the result is mostly empty.
        BridgeCallbacks.resolve(callback, result)
    }
}
