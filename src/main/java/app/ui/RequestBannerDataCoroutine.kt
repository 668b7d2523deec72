/*
 * Fetches the banner list by delegating to requestBannerListCoroutine on Dispatchers.IO and
 * returns its response, which is null whenever that call fails.
 */
package app.ui

import com.ss.android.ugc.aweme.search.csi.profile.api.SearchCSIProfilerBannerAPIV3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestBannerDataCoroutine(requestParamsProvider: RequestParamsProvider): SearchCSIProfilerBannerAPIV3.BannerListResponseV3? {
    TraceSection.beginSection("SearchCSIProfileBannerRepoV3@3eb2.requestBannerData\$response\$1")
    // The banner list request runs off the caller's dispatcher
    val response = withContext(Dispatchers.IO) {
        requestBannerListCoroutine(requestParamsProvider)
    }
    // The section ends only after withContext resumes, so it covers the whole IO call.
    TraceSection.end("SearchCSIProfileBannerRepoV3@3eb2.requestBannerData\$response\$1")
    return response
}
