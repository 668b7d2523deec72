/*
 * Comment-area shop anchor action for a video. At construction it picks the video's first anchor
 * whose type is a showcase type and builds showcase content from it once. That content is used to
 * open the showcase on click and to report exposure on attach. attachFragment resolves the log and
 * anchor dependency services, reports the show, and sends an extra event when the anchor service's
 * refactor flag is on. Click and attach each also log a pair of events tagged with the fixed page
 * source.
 */
package app.ui

import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.dependency.anchor.AnchorDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.anchor.IAnchorDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.flow.MutableStateFlow

class CommentShopAnchor(aweme: Aweme, source: String) : AwemeBaseAction(aweme, source) {

    /**
     * This and anchorStruct run the same search, so both describe the same anchor. When anchors is
     * null or no type matches, null is passed to buildShowcaseContent and anchorStruct is null.
     */
    val showcaseContent = ShowcaseHelper.buildShowcaseContent(
        aweme.anchors?.firstOrNull { it.type in AnchorBizUtils.getShowcaseAnchorTypes() }
    )

    val anchorStruct: AnchorCommonStruct? =
        aweme.anchors?.firstOrNull { it.type in AnchorBizUtils.getShowcaseAnchorTypes() }

    override fun getActionView(): EcSvCommentTopLeadingIcon {
        // The icon follows the anchor type read from the video through AnchorSettings, not the
        // matched anchorStruct.
        val anchorType = AnchorSettings.getAnchorType(aweme)
        val iconResId = ShowcaseHelper.anchorIconRes(anchorType)
        return EcSvCommentTopLeadingIcon(
            iconRes = iconResId,
        )
    }

    override fun onClick(fragment: Fragment, c: HostActivity) {
        // The showcase opens before the two click events are logged, and those events carry only
        // PAGE_SOURCE.
        ShowcaseHelper.openShowcase(c, showcaseContent, aweme, source, true)
        EventLogger.logEvent("tiktok_video_anchor_click", {
            pageSource = PAGE_SOURCE
        })
        EventLogger.logEvent("tiktokec_shop_entrance_click", {
            pageSource = PAGE_SOURCE
        })
    }

    override fun attachFragment(fragment: Fragment) {
        // Each service is resolved in one of two ways. With the plugin config enabled, a factory
        // creates it and ServiceLoadMonitor records the start time, interface name, created class
        // name and whether a service came back. Otherwise it comes from the registry.
        // ensureInitialized runs first on both branches.
        val serviceService = if (MonsterPluginConfig.isEnabled()) {
            ServiceLocator.instance.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val service = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime, 1, ILogDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
            service
        } else {
            ServiceLocator.instance.ensureInitialized()
            ServiceLocator.registry.getService(ILogDependencyService::class.java)
        }
        val anchorService = if (MonsterPluginConfig.isEnabled()) {
            ServiceLocator.instance.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val service = AnchorDependencyService.createIAnchorDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime, 1, IAnchorDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
            service
        } else {
            ServiceLocator.instance.ensureInitialized()
            ServiceLocator.registry.getService(IAnchorDependencyService::class.java)
        }
        // 曝光上报
        val enterFrom = if (anchorService.anchorMobRefactorExpEnable) {
            "comment_top_anchor"
        } else {
            "comment_anchor"
        }
        // enterFrom depends on the same flag as the extra event below, and the log payload
        // returned here feeds that event, so this report must run first.
        val logPb = ShowcaseEntranceReporter.reportMultiAnchorShow(
            source, aweme, showcaseContent, enterFrom
        )
        if (anchorService.anchorMobRefactorExpEnable) {
            serviceService.onEventV3(
                "multi_anchor_entrance_show",
                anchorService.mobParamsParserGetJSONObject(
                    anchorService.appendCommentLogParams(
                        logPb,
                        aweme,
                        anchorStruct,
                        false,
                    )
                )
            )
        }
        // These two events are sent on every attach, whatever the flag.
        EventLogger.logEvent("tiktok_video_anchor_view", {
            pageSource = PAGE_SOURCE
        })
        EventLogger.logEvent("tiktokec_shop_entrance_show", {
            pageSource = PAGE_SOURCE
        })
    }

    override val state: MutableStateFlow<String> = MutableStateFlow("")

    override fun reset() {}

    override fun onDetach() {}

    companion object {
        private const val PAGE_SOURCE = "video_comment_shop_showwindow_anchor"
    }
}
