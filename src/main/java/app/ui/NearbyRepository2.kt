/*
 * Fetches nearby-feed pages for preload, main feed and inner feed, then post-processes each
 * response before returning it. Every path takes a start time, sends personalizedOff only when
 * compliance reports isPersonalized(false), calls NearbyApi with its own body type and reports
 * timing and response to LocationNetTracker. Items in awemeList are then stamped with the
 * response's imprId and the logPb is cached under that id; only the preload and main paths also
 * save items through IAwemeService and update request ids.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IRequestIdService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.tracker.LocationNetTracker
import com.ss.android.ugc.nearby.container.model.NearbyRevampResponse
import com.ss.android.ugc.nearby.container.repo.INearbyApi
import com.ss.android.ugc.nearby.container.repo.NearbyApi
import com.ss.android.ugc.nearby.settings.NearbyDoubleColumnCacheOptExperiment
import com.ss.android.ugc.tiktok.location_api.service.LocationRegion

/**
 * NearbyRepository Implementation.
 * Handles data fetching.
 */
class NearbyRepository2 : NearbyRepository {

    /**
     * Fetch preload data.
     */
    suspend fun fetchPreloadNearbyData(region: LocationRegion): NearbyRevampResponse {
        // Monotonic start time handed to NearbyRevampRequest for tracking.
        val startTs = android.os.SystemClock.elapsedRealtime()
        // personalizedOff stays null unless isPersonalized(false) is true; the value is then cast
        // with as Boolean?, which accepts null but throws ClassCastException for any non-Boolean
        // value.
        val personalizedOff = if (ComplianceServiceProvider.getComplianceBusinessService().isPersonalized(false)) {
            ComplianceServiceProvider.getComplianceBusinessService().getPersonalizedOff().getValue() as Boolean?
        } else {
            null
        }
        // The preload body fixes screenTeenager to 0 and cartInfo to null, and asks for
        // cache-first loading only when NearbyDoubleColumnCacheOptExperiment enables it.
        val body = INearbyApi.NearbyRequestBodyForInitTaskPreload(
            prevRegion = region,
            screenTeenager = 0,
            cartInfo = null,
            shouldLoadCache = NearbyDoubleColumnCacheOptExperiment.isCacheFirstLoadEnabled(),
            personalizedOff = personalizedOff
        )
        val response = NearbyApi.fetchPreloadNearbyData(body)
        // Preload passes null as the event type.
        LocationNetTracker.track(null, NearbyRevampRequest(startTs, response, null))

        val awemeService = ServiceManager.get().getService(IAwemeService::class.java)
        val requestIdService = ServiceManager.get().getService(IRequestIdService::class.java)

        response.awemeList?.forEach { aweme ->
            awemeService.saveAweme(aweme)
            // The request id is updated only when imprId is non-empty and IRequestIdService was
            // found; requestId below is set regardless, so it can become null.
            if (StringParser.isNotEmpty(response.logPb?.imprId) && requestIdService != null) {
                requestIdService.updateRequestId(0, "${aweme.aid}32", response.logPb?.imprId)
            }
            aweme.requestId = response.logPb?.imprId
            // Every item writes the same imprId key with the same logPb; an empty or null
            // awemeList caches nothing.
            ServiceHolder2.logPbCache.putJson(response.logPb?.imprId, response.logPb)
        }
        return response
    }

    /**
     * Fetch main feed data.
     */
    override suspend fun fetchNearbyData(
        region: LocationRegion,
        screenTeenager: Int,
        eventType: String?,
        count: Int?
    ): NearbyRevampResponse {
        val startTs = android.os.SystemClock.elapsedRealtime()

        val personalizedOff = if (ComplianceServiceProvider.getComplianceBusinessService().isPersonalized(false)) {
            ComplianceServiceProvider.getComplianceBusinessService().getPersonalizedOff().getValue() as Boolean?
        } else {
            null
        }

        // Unlike preload, the caller's screenTeenager and count are forwarded and no cache flag is
        // sent.
        val body = INearbyApi.NearbyRequestBody(
            prevRegion = region,
            screenTeenager = screenTeenager,
            count = count,
            personalizedOff = personalizedOff
        )
        val response = NearbyApi.fetchNearbyData(body)

        LocationNetTracker.track(null, NearbyRevampRequest(startTs, response, eventType))

        val awemeService = ServiceManager.get().getService(IAwemeService::class.java)
        val requestIdService = ServiceManager.get().getService(IRequestIdService::class.java)

        response.awemeList?.forEach { aweme ->
            awemeService.saveAweme(aweme)
            if (StringParser.isNotEmpty(response.logPb?.imprId) && requestIdService != null) {
                requestIdService.updateRequestId(0, "${aweme.aid}32", response.logPb?.imprId)
            }
            aweme.requestId = response.logPb?.imprId
            // Only the main-feed path also attaches a LogPbBean built from imprId.
            aweme.logPbBean = LogPbBean(response.logPb?.imprId)
            ServiceHolder2.logPbCache.putJson(response.logPb?.imprId, response.logPb)
        }
        return response
    }

    /**
     * Fetch inner feed data.
     */
    override suspend fun fetchInnerFeedData(
        region: LocationRegion,
        screenTeenager: Int,
        entranceId: String?,
        count: Int?
    ): NearbyRevampResponse {
        val startTs = android.os.SystemClock.elapsedRealtime()
        val personalizedOff = if (ComplianceServiceProvider.getComplianceBusinessService().isPersonalized(false)) {
            ComplianceServiceProvider.getComplianceBusinessService().getPersonalizedOff().getValue() as Boolean?
        } else {
            null
        }

        // entranceId arrives as a string and is converted by CastLongProtector.parseLong for
        // entranceIdInLong.
        val entranceIdLong = CastLongProtector.parseLong(entranceId)
        val body = INearbyApi.NearbyRequestBodyForInnerFeed(
            prevRegion = region,
            screenTeenager = screenTeenager,
            count = count,
            enterFromLeftPane = true,
            entranceIdInLong = entranceIdLong,
            personalizedOff = personalizedOff
        )
        val response = NearbyApi.fetchNearbyInnerFeedData(body, null)

        // The event type is fixed to INNER_LOAD_MORE's sceneStr instead of coming from the caller.
        val eventType = NearbyEventType.INNER_LOAD_MORE.sceneStr
        LocationNetTracker.track(null, NearbyRevampRequest(startTs, response, eventType))

        // No saveAweme or request-id update here; items only get requestId and the logPb cache
        // entry.
        response.awemeList?.forEach { aweme ->
            aweme.requestId = response.logPb?.imprId
            ServiceHolder2.logPbCache.putJson(response.logPb?.imprId, response.logPb)
        }
        return response
    }
}
