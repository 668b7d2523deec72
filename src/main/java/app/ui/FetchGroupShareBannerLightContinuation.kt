package app.ui

import com.bytedance.forest.model.RequestParams
import kotlin.jvm.internal.AFwS217S0000000_1

class FetchGroupShareBannerLightContinuation(
    private val requester: (String, RequestParams, (FetchContext) -> Unit) -> ForestSyncRequest,
    private val channel: String
) {
    operator fun invoke() {
        TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchGroupSharePostBannerImg\$2")

        val url = ShareBannerCover.getCoverUrl(false)
        val params = RequestParams().apply {
            this.disableBuiltin = true
            this.resourceScene = ResourceScene.OTHER
            this.enableRequestReuse = true
            this.enableMemoryCache = true
            this.enableCDNCache = true
            this.channel = this@FetchGroupShareBannerLightContinuation.channel
            this.bundle = "/group_share_post_banner/group_share_banner_light.png"
        }

        this.requester(url, params, AFwS217S0000000_1.`get$arr$`(21))

        TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchGroupSharePostBannerImg\$2")
    }
}
