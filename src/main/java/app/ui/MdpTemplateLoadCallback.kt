/*
 * Runs once the UGC template service loads asynchronously. It asks the bridge service for an album
 * config built from the anchor, video and service, marks the config as an MDP square entry
 * carrying the recommend info, and opens the UGC template album. It then records the config's
 * creation id against the video.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.api.IAnchorBusinessOutBridgeService
import com.ss.android.ugc.aweme.creative.model.MDPRecommendTemplateInfo
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback
import com.ss.android.ugc.aweme.services.external.ui.UgcTemplateAlbumConfig

/**
 * MDP 推荐 UGC 模板加载回调
 *
 * 服务加载完成后直接启动 UGC 模板相册。
 */
class MdpTemplateLoadCallback(
    val anchor: AnchorCommonStruct,
    val aweme: Aweme,
    val info: MDPRecommendTemplateInfo,
    activity: HostActivity
) : SimpleServiceLoadCallback() {

    val activity: Activity = activity

    override fun onLoad(service: AsyncAVService, loadId: Long) {
        // requireNotNull throws if the bridge service is not available.
        val config: UgcTemplateAlbumConfig = requireNotNull(pluggableSpi(IAnchorBusinessOutBridgeService::class.java)).getAlbumConfig(anchor,aweme,service)

        config.shootWay = "mdp_square"
        config.mdpRecommendTemplateInfo = info

        service.uiService()
            .recordService().startUgcTemplateAnchorAlbum(activity, config)

        // The creation id comes from the same config handed to the album.
        val creationId = config.creativeInfo.creationId
        TemplateRecommendHelper.setMdpSquareCreationId(aweme, creationId, info)
    }
}
