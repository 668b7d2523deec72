/*
 * Adapts an outreach callback so each fetch result, with its timing and JSON payload, goes through
 * a ProfileBannerFetcher that reports to onResult.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerModel

/**
 * Passes fetch results on to [ProfileBannerFetcher.handleResult].
 */
class FetchResultListener(
    private val fetcher: ProfileBannerFetcher,
    private val onResult: (profileBannerModel: ProfileBannerModel?) -> Unit
) :
    OutreachCallback() {

    override fun onFetchResult(
        result: ErrorResult,
        timing: String?,
        json: n,
        originData: Map<String, Any>
    ) {
        // originData is dropped; only result, timing and json reach the fetcher.
        fetcher.handleResult(result, timing, json, onResult)
    }
}
