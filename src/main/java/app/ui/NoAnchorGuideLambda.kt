/*
 * Posts a feed reach update for the homepage_hot scene, using a FeedReachApi created from the
 * Retrofit factory inside the request block. After the call it may wait, then removes the current
 * video's aid from EcVideoGuideAssem.login_LAZY. Everything runs inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfg
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.bean.FeedReachUpdateParams
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import java.util.Collections

suspend inline fun CoroutineScope2.noAnchorGuideLambda(
    map: Map<String, Int>,
    assem: EcVideoGuideAssem,
    cfg: ReachCfg?,
    scene: Int
): Unit {
    TraceSection.begin("EcVideoGuideAssem@5df3.showNoAnchorGuide$4")
    val apiResult = ApiResponseHelper.request("homepage_hot", map) {
        TraceSection.begin("EcVideoGuideAssem@5df3.showNoAnchorGuide$4\$updateResponse$1")
        // A null cfg sends a null list, not a one-item list. The first params argument is fixed at
        // 1.
        val list = if (cfg != null) Collections.singletonList(cfg) else null
        val params = FeedReachUpdateParams(1, list, scene)
        val api = RetrofitFactory.getService().create(FeedReachApi::class.java)
        val updateResult = api.updateFeedReach(params)
        TraceSection.end("EcVideoGuideAssem@5df3.showNoAnchorGuide$4\$updateResponse$1")
        updateResult
    } as ApiResult?
    if (apiResult != null) {
        // The wait happens only when the result, its Response and an OK code are all present.
        // 86400000 ms equals 24 × 60 × 60 × 1000.
        val response = apiResult.data as Response?
        if (response != null && response.isCodeOK()) {
            // Keep the entry for a day after a successful update.
            DelayHelper.delay(86400000L)
        }
    }
    // Removal runs after any wait, so a null result, missing data or a failing code drops the aid
    // at once.
    EcVideoGuideAssem.login_LAZY.remove((ItemParamsProvider.get(assem) as VideoItemParams).aweme.aid)
    TraceSection.end("EcVideoGuideAssem@5df3.showNoAnchorGuide$4")
}
