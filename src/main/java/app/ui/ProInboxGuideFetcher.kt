/*
 * Fetches the inbox upgrade guide resource through the Gecko forest. The night-mode check picks
 * the dark or light bundle path and matching URL. The URL comes from the settings value, or from
 * the holder's default when the lookup gives null. The response, listener and force flag go to
 * onGuideResourceFetched.
 */
package app.ui

import android.content.Context
import X.InboxUpgradeGuideHolder
import X.getGeckoForest
import X.isAppNightModeParallelEnabled
import X.logInfo
import X.onGuideResourceFetched
import com.bytedance.forest.model.RequestParams
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.inbox.setting.ProInboxUpgradeGuideResource

object ProInboxGuideFetcher {
    fun fetchProInboxGuideResource(context: Context?, listener: (Boolean) -> Unit, isForceUpdate: Boolean) {
        logInfo("ProInboxUpgradeGuidePopupTask fetchGeckoResource")
        // A null context ends the call without ever invoking the listener.
        context ?: return
        val (bundlePath, url) = if (isAppNightModeParallelEnabled(context)) {
            "/social_proinboxguide_andark_tux_lottie.json" to
                (SettingsManager.getInstance()
                    .getValueSafely("tt_pro_inbox_upgrade_guide_resource", ProInboxUpgradeGuideResource::class.java, InboxUpgradeGuideHolder.upgradeGuideResource)
                    ?: InboxUpgradeGuideHolder.upgradeGuideResource)
                    .illustrationUrlDark
        } else {
            "/social_proinboxguide_anlight_tux_lottie.json" to
                (SettingsManager.getInstance()
                    .getValueSafely("tt_pro_inbox_upgrade_guide_resource", ProInboxUpgradeGuideResource::class.java, InboxUpgradeGuideHolder.upgradeGuideResource)
                    ?: InboxUpgradeGuideHolder.upgradeGuideResource)
                    .illustrationUrlLight
        }
        // Built-in copies are disabled while request reuse, CDN cache and memory cache are on. The
        // channel and bundle name the file to fetch within professional_inbox.
        getGeckoForest().fetchResourceAsync(url, RequestParams().apply {
            disableBuiltin = true
            enableRequestReuse = true
            enableCDNCache = true
            enableMemoryCache = true
            channel = "professional_inbox"
            bundle = bundlePath
        }) { response ->
            onGuideResourceFetched(response, listener, isForceUpdate)
        }
    }
}
