/*
 * Loads one page of the inner flow feed. It builds a request from the enter and tracking params
 * and sets the load status. It then copies the response into view state and view-model fields.
 * promotionInfo, showCartPrice, chainKey, recScene and requestId keep the first non-null value
 * they get. productIds grows with every page and becomes the exclusion list for the next request.
 * Each page with data ends with a creator union report.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.model.InnerFlowSceneEnum
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.CreatorUnionReportRequest
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.InnerFlowRequest
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.InnerFlowResponse
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.RecommendContext
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.repository.dto.SameShopContext
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.viewmodel.InnerFlowViewModel

/**
 * start is the page offset. loadMore chooses the LOAD_MORE_* statuses over SUCCESS/ERROR. block
 * receives the response data before any state from it is set.
 */
internal suspend fun InnerFlowViewModel.fetchData(
    start: Int,
    loadMore: Boolean,
    block: ((response: InnerFlowResponse) -> Unit)?,
) {
    val enterParams = enterParams()
    // Without request params the call returns early, with no request and no state change.
    val requestParams = enterParams?.requestParams ?: return
    val operator = operatorHolder.value.operator as InnerFlowRemoteDataSource

    val enterFrom = enterParams()?.trackParams?.get("enter_from") as? String
    // Uses source_previous_page, falling back to enter_from. A value that is not a String becomes
    // null because of the as? casts.
    val previousPage =
        enterParams()?.trackParams?.get("source_previous_page") as? String
            ?: enterParams()?.trackParams?.get("enter_from") as? String

    // Excludes at most the first 200 collected product ids. It asks for 10 products in
    // SAME_SHOP_REC_DOUBLE and 6 otherwise. sdkRequestNum is requestCount, which only counts
    // successful responses.
    val response = operator.fetchInnerFlowData(
        InnerFlowRequest(
            recommendScene = requestParams.scene,
            sellerId = requestParams.sellerId,
            sameShopContext = SameShopContext(
                productId = requestParams.productId,
                videoId = requestParams.videoId,
                authorId = requestParams.authorId
            ),
            start = start,
            recommendContext = RecommendContext(
                mainProductId = requestParams.productId,
                recommendSource = recommendSource.value,
                sdkRequestNum = requestCount.toString()
            ),
            excludeProductIds = productIds.value.take(200),
            needRecMultiProduct = if (requestParams.scene == InnerFlowSceneEnum.SAME_SHOP_REC_DOUBLE) 10 else 6,
            enterFrom = enterFrom,
            sourcePreviousPage = previousPage,
            viewByAnother = "video_single_anchor_feed",
            additionParams = if (SettingsManager.LIZLLL()
                    .LIZ("inner_flow_pass_through", false)
            ) {
                // Additional params pass through only when the inner_flow_pass_through setting is
                // on.
                enterParams()?.requestParams?.additionParams
            } else {
                null
            }
        )
    )

    // A null response or a failed code sets an error status and leaves requestCount unchanged.
    if (response != null && response.isCodeOK()) {
        requestCount++
        setState { copy(pageStatus = if (loadMore) LoadState.LOAD_MORE_SUCCESS else LoadState.SUCCESS) }
    } else {
        setState { copy(pageStatus = if (loadMore) LoadState.LOAD_MORE_ERROR else LoadState.ERROR) }
    }

    // This block still runs after a failed code check whenever data is present.
    response?.data?.run {
        block?.invoke(this)
        setState { copy(currentShowImage = contentCard?.titleImage) }
        setState { copy(bodyList = this@run.innerFlowBodyList()) }
        contentCard?.moreProductTipMsg?.let { tip ->
            setState { copy(sheetActionButtonText = tip) }
        }
        // The shop promotion is used only when no promotionInfo exists yet, so an existing value
        // survives later pages.
        if (promotionInfo == null) {
            promotionInfo = contentCard?.shopPromotion?.run {
                PromotionInfo(
                    schema = shopPromotionSchema,
                    promotionText = promotionText,
                    adventRichText = daInfo
                )
            }
        }

        promotionInfo?.let { info ->
            setState { copy(promotionInfo = info) }
        }

        // Each field keeps its first non-null value. The this@fetchData qualifier separates the
        // view model's recScene from the response's own recScene.
        showCartPrice =
            showCartPrice ?: contentCard?.showCartPrice
        chainKey = chainKey ?: contentCard?.mainProductInfo?.chainKey
        this@fetchData.recScene = this@fetchData.recScene ?: recScene
        eventTracker.requestId = eventTracker.requestId ?: requestId

        // The ids collected here feed excludeProductIds on the next fetch, so products already
        // shown are not requested again. Null ids are skipped.
        contentCard?.mainProductInfo?.productId?.let {
            productIds.value.add(it)
        }
        productList?.mapNotNull { it.productId }?.let {
            productIds.value.addAll(it)
        }

        // Null product ids are sent as empty strings. impressId is the current epoch time in
        // milliseconds as text.
        operator.reportCreatorUnion(
            reportRequest = CreatorUnionReportRequest(
                videoId = enterParams()?.requestParams?.videoId,
                productIds = productList?.map { it.productId ?: "" },
                virtualProductIds = listOf(enterParams()?.requestParams?.productId ?: ""),
                resourceIds = listOf(chainKey ?: ""),
                impressId = System.currentTimeMillis().toString(),
                recExperimentId = 1,
                sceneId = 2,
            )
        )
    }
}
