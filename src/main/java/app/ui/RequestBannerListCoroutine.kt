/*
 * Calls bannerListV3 with the provider's params, logs the banner count and cache expiry, and
 * returns the response; the result is null when the call or the logging throws.
 */
package app.ui

import com.ss.android.ugc.aweme.search.csi.profile.api.SearchCSIProfilerBannerAPIV3

internal suspend fun requestBannerListCoroutine(requestParamsProvider: RequestParamsProvider): SearchCSIProfilerBannerAPIV3.BannerListResponseV3? {
    TraceSection.beginSection("SearchCSIProfilerBannerAPIV3@a933.requestBannerList\$2");
    val response: SearchCSIProfilerBannerAPIV3.BannerListResponseV3? = try {
        // A null retrofit value yields a null response without any request, and the count and
        // expiry are then logged as null.
        SearchCSIProfilerBannerAPIV3.retrofit.value?.bannerListV3(requestParamsProvider.getParams())
    } catch (exception: Exception) {
        // The early return has to close the trace section itself.
        TraceSection.end("SearchCSIProfilerBannerAPIV3@a933.requestBannerList\$2")
        return null
    }
    // Any failure while reporting the response also yields no response
    val result = try {
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("requestBannerList response: bannerCount=")
            .append(response?.multiBannerDisplayInfo?.size).append(
                ", cacheExpiryTimestamp="
            ).append(response?.cacheExpiryTimestamp))
        response
    } catch (exception2: Exception) {
        null
    }
    TraceSection.end("SearchCSIProfilerBannerAPIV3@a933.requestBannerList\$2")
    return result
}
