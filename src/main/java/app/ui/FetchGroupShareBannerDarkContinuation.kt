package app.ui

import com.bytedance.forest.model.RequestParams
import kotlin.jvm.internal.AFwS217S0000000_1

class FetchGroupShareBannerDarkContinuation(
    private val requester: (String, RequestParams, (FetchContext) -> Unit) -> ForestSyncRequest,
    private val channel: String
) {
    operator fun invoke() {
        TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchGroupSharePostBannerImg\$3")
        val url = ShareBannerCover.getCoverUrl(true)
        val params = RequestParams().apply {
            this.disableBuiltin = true
            this.resourceScene = ResourceScene.OTHER
            this.enableRequestReuse = true
            this.enableMemoryCache = true
            this.enableCDNCache = true
            this.channel = this@FetchGroupShareBannerDarkContinuation.channel
            this.bundle = "/group_share_post_banner/group_share_banner_dark.png"
        }

        this.requester(url, params, AFwS217S0000000_1.`get$arr$`(22))

        TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchGroupSharePostBannerImg\$3")
    }
}
