/*
 * Supplies a custom TTM parameter for a single data source: the social avatar list held by the PSP
 * center's strategy runner, returned only when it exists and has at least one entry.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.ur.psp.api.center.IPSPCenter
import com.tiktok.ttm.TTMParamData

class AvatarMonitorConsumer : TtmCustomParamProvider() {
    val monitorKey = "social_avatar_monitor"

    override fun getCustomParam(dataSource: String): TTMParamData? {
        // Any other data source name skips the lookup and gets null.
        if (dataSource == "social_avatar_generation_monitor_consumer") {
            // Reads the social avatar list from the PSP strategy runner
            val strategyRunner =
                pluggableSpi(IPSPCenter::class.java)?.strategyRunner as? StoreEventDataStrategy
            // A missing runner, data map or key gives null, which the emptiness check below turns
            // into a null result.
            val socialAvatarList = strategyRunner?.data?.get("social_avatar") as List<*>?
            if (!socialAvatarList.isNullOrEmpty()) {
                return TTMParamData(socialAvatarList)
            }
        }
        return null
    }
}
