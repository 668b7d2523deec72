/*
 * Banner callback that reports how long the user stayed on an interest topic. Its lifecycle hooks
 * do nothing, and each change of the current video reads the interest fields from the host
 * banner's customized-info JSON and passes them to the explore feed service.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.service.IExploreFeedService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

class BannerInterestAction(val host: BannerViewModel) : FeedBannerCallback {

    override fun onShow() {}

    override fun onHide() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {}

    override fun onClose() {}

    override fun onRefresh() {}

    override fun onAwemeChanged(aweme: Aweme) {
        val customizedInfo = host.bannerStruct?.customizedInfo ?: return
        if (customizedInfo.isBlank()) return

        // Malformed JSON is swallowed here, and a missing or non-positive interest_id, including
        // the -1 default, skips tracking.
        runCatching {
            val rainbowInfo = JSONObject(customizedInfo)
            val interestId = rainbowInfo.optLong("interest_id", -1)
            val interestName = rainbowInfo.optString("interest_name", "")
            val isPinTopic = rainbowInfo.optBoolean("is_pin_topic", false)
            if (interestId > 0) {
                val exploreService = pluggableSpi(IExploreFeedService::class.java)
                exploreService?.trackStayDuration(interestId, interestName, isPinTopic)
            }
        }
    }
}
