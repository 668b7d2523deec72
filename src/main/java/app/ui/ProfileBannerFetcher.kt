/*
 * Turns an outreach fetch result into a ProfileBannerModel. A nonzero error code or unparsable
 * JSON gives a null callback and a data_error exposure event; otherwise the parsed model is
 * delivered.
 */
package app.ui

import com.google.gson.Gson
import com.google.gson.n
import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerModel

class ProfileBannerFetcher {
    /**
     * The Gson instance is created on first parse, then reused.
     */
    val gsonLazy: kotlin.Lazy<Gson> = lazy {
        Gson()
    }

    val timingTag = "enter_profile_tab"
    var context: kotlinx.coroutines.CoroutineScope? = null

    /**
     * Read from config once, when the fetcher is constructed.
     */
    val timeoutMs: Long = FetchTimeoutConfig.lazyValue.value.toLong()

    fun handleResult(
        result: ErrorResult,
        timing: String?,
        json: n,
        onResult: (profileBannerModel: ProfileBannerModel?) -> Unit
    ) {
        ProfileBannerLog.log(null, "ProfileBanner", "receive fetch. result: $result, timing: $timing")

        // Zero means success; any other code skips parsing entirely.
        if (result.errorCode != 0) {
            ProfileBannerLog.logError("fetch result is fail. error code:${result.errorCode}")
            onResult(null)
            ProfileBannerOutreach.trackBannerExposure(null, "data_error", null, false)
            return
        }

        ProfileBannerLog.logDebug("parse json, $json")
        // Gson exceptions become null so they share the failure path below.
        val bannerData = try {
            gsonLazy.value.fromJson(json.toString(), ProfileBannerModel::class.java)
        } catch (e: Exception) {
            ProfileBannerLog.logError("parse json error, $e")
            null
        }

        if (bannerData != null) {
            // Tags the banner with result.timing, not the timing argument; skipped when metaModel
            // is null.
            bannerData.metaModel?.bannerName = result.timing
            onResult(bannerData)
        } else {
            onResult(null)
            ProfileBannerOutreach.trackBannerExposure(null, "data_error", null, false)
        }
    }
}
