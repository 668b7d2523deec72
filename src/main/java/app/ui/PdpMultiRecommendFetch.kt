/*
 * Builds one combined recommend-feed request for a product detail page and fetches it through the
 * shared impression repository. The reply is stored on the view model. Shared tracking fields come
 * from lane params and the model's enter params, while each service supplies its feed key, sticky
 * flag and params. Each service then gets its slice of the reply and, if it still wants to fetch,
 * a result code.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.recommend.IPdpRecommendService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CommonFeedRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CommonFeedResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecommendFeedRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

/**
 * Multi recommend fetch runner (PDP).
 */
suspend fun fetchMultiRecommendData(
    dialogData: DialogData,
    model: PdpViewModel,
    services: Set<IPdpRecommendService>
) {
    val laneParams = LaneParamsProvider.lookup(dialogData, "lib_track_builtin_lane_business")
    val sourcePage = laneParams["first_source_page"] as? String
    val enterFrom = laneParams["enter_from_info"] as? String

    val enterParam = model.enterParam
    val bizType = IPdpStarter.bizType(enterParam)
    // A null enterParam falls back to an empty map before conversion, and a null array from
    // TrafficSourceFactory yields an empty list.
    val trafficSource = (enterParam?.trackParams ?: HashMap()).let(TrafficSourceFactory::toIntArray)
        ?.let(ArrayUtils::toList) ?: emptyList()
    // The enter_from track param wins; the lane's enter_from_info is used only when that is null.
    val enterFromParam =
        (enterParam?.trackParams?.get("enter_from") as String?)
            ?: (laneParams["enter_from_info"] as? String)
    val enterFromMerge =
        enterParam?.trackParams?.get("enter_from_merge") as String?

    val authorId = enterParam?.trackParams?.get("author_id") as? String

    // source_content_id is read as a video id only for source_page_type "video" and as a live id
    // only for "live", so at most one of the two is non-null.
    val sourceContentId = if (enterParam?.trackParams?.get("source_page_type") == "video") {
        enterParam?.trackParams?.get("source_content_id") as? String
    } else {
        null
    }
    val liveId = if (enterParam?.trackParams?.get("source_page_type") == "live") {
        enterParam?.trackParams?.get("source_content_id") as? String
    } else {
        null
    }

    // 使用ImpressionRepositoryHolder的repository
    val repository = ImpressionRepositoryHolder.repository

    //将每个服务的参数封装进dto
    val feedRequests = ArrayList<CommonFeedRequest>()
    // Services whose shouldFetch is false add no request, so an empty set, or one where every
    // service declines, sends a request with an empty list.
    services.forEach { service ->
        if (!service.shouldFetch(model)) return@forEach
        feedRequests.add(
            CommonFeedRequest(
                feedKey = service.feedKey(),
                sourcePage = sourcePage,
                enterFrom = enterFrom,
                bizType = bizType,
                trafficSource = trafficSource,
                enterFromParam = enterFromParam,
                enterFromMerge = enterFromMerge,
                pageType = "product_detail",
                sceneType = "product_detail",
                authorId = authorId,
                videoId = sourceContentId,
                liveId = liveId,
                sticky = service.isSticky(),
                params = service.buildParams(model)
            )
        )
    }

    //在dto外再包一层
    val request = RecommendFeedRequest(feedRequests)

    model.recommendFeed = repository.fetch(request)


    // Mark results and report exposure.
    services.forEach { service ->
        val body = model.recommendFeed?.feedMap?.get(service.feedKey())
            ?: CommonFeedResponse(null, null, null, null, null, null)
        // onResult runs for every service, even ones that sent no request; a missing feed key
        // gives a response whose six fields are all null.
        service.onResult(model, body)

        // shouldFetch is asked again after onResult, so this check sees any model change onResult
        // made.
        val shouldTrack = service.shouldFetch(model)
        if (!shouldTrack) return@forEach

        val isEmpty = service.isEmpty(body)
        // Example: isEmpty true gives 10101010/"empty"; otherwise hasFeed true gives 0/"success",
        // and false or a null recommendFeed gives -1/"unknown".
        val (errorCode, errorMsg) = if (isEmpty) {
            10101010 to "empty"
        } else {
            val success = model.recommendFeed?.hasFeed(service.feedKey()) == true
            if (success) 0 to "success" else -1 to "unknown"
        }

        ApiRequestResultTrack()
            .onExposure {
                mapOf(
                    "feed_key" to service.feedKey(),
                    "error_code" to errorCode,
                    "error_msg" to errorMsg
                )
            }
            .setEnabled(false)
    }

    // Trigger UI update.
    model.hasPromoBanner = true
    // Runs only after every service's onResult, so the update follows all results.
    model.setState {  }
}
