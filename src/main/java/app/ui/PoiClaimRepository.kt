package app.ui

import com.ss.android.ugc.aweme.poi.api.PoiSearchApi
import com.ss.android.ugc.aweme.poi.claim.api.IPoiClaimApi
import com.ss.android.ugc.aweme.poi.claim.api.PoiClaimApiService
import com.ss.android.ugc.aweme.tracker.LocationNetTracker
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS58S0100100_22

internal class PoiClaimRepository : PoiSearchSource {

    override suspend fun searchPoi(params: PoiSearchParams): PoiSearchApi.PoiSearchResultWrapper? {
        val t1 = System.currentTimeMillis()
        val statusCode = PoiClaimRequests.buildClaimSearchRequest(t1 / 1000, params)
        LocationNetTracker.track(null, AFwS254S0000000_22.`get$arr$`(206))
        var sid: String? = null
        try {
            sid = NetworkErrorRegistry.registerRequest("poi_publish_experience_track", "poi_claim_search_api", null)
            NearbyStepTracker.getTracker(sid).start()
            val rawResult = PoiClaimApiService.INSTANCE.search(
                "application/json",
                PoiClaimRequests.buildSignature(t1 / 1000),
                AppContextHolder20.appId.toString(),
                statusCode.toJsonObject()
            )
            val v2 = rawResult as PoiSearchApi.PoiSearchResultWrapperV2
            val count = v2.poiSearchResult?.poiList?.size ?: 0
            if (count > 0) NearbyStepTracker.getTracker(sid).bindView(null)
            else NearbyStepTracker.getTracker(sid).apply { markEmpty(); ignoreFailure() }
            LocationNetTracker.track(null, AwS58S0100100_22(t1, v2, 5))
            return v2.toWrapper().apply { loading = false }
        } catch (e: Exception) {
            NearbyStepTracker.getTracker(sid).apply { onError(e); ignoreFailure() }
            return null
        }
    }

    override suspend fun recommendPoi(params: PoiSearchParams): PoiSearchApi.PoiSearchResultWrapper? {
        val t1 = System.currentTimeMillis()
        val statusCode = PoiClaimRequests.buildClaimSearchRequest(t1 / 1000, params)
        LocationNetTracker.track(null, AFwS254S0000000_22.`get$arr$`(205))
        var sid: String? = null
        try {
            sid = NetworkErrorRegistry.registerRequest("poi_publish_experience_track", "poi_claim_recommend_api", null)
            NearbyStepTracker.getTracker(sid).start()
            val rawResult = PoiClaimApiService.INSTANCE.recommendPoi(
                "application/json",
                PoiClaimRequests.buildSignature(t1 / 1000),
                AppContextHolder20.appId.toString(),
                statusCode.toJsonObject(),
                null
            )
            val v2 = rawResult as PoiSearchApi.PoiSearchResultWrapperV2
            val count = v2.poiSearchResult?.poiList?.size ?: 0
            if (count > 0) NearbyStepTracker.getTracker(sid).bindView(null)
            else NearbyStepTracker.getTracker(sid).apply { markEmpty(); ignoreFailure() }
            LocationNetTracker.track(null, AwS58S0100100_22(t1, v2, 4))
            return v2.toWrapper().apply { loading = false }
        } catch (e: Exception) {
            NearbyStepTracker.getTracker(sid).apply { onError(e); ignoreFailure() }
            return null
        }
    }

    override suspend fun checkPoiClaim(poiId: String): IPoiClaimApi.PoiClaimCheckResponse? {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("poiClaimCheck poiId=").append(poiId))
        return PoiClaimApiService.INSTANCE.checkClaim(IPoiClaimApi.PoiClaimCheckRequestBody(poiId))
    }
}
