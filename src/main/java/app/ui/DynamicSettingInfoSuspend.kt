/*
 * Fetches the social avatar dynamic entrance setting inside a trace section, measures how long the
 * fetch took, and logs the result with that cost before returning it.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.profile.business.ur.socialavatar.datacenter.SocialAvatarEntranceDynamicDataSource
import com.ss.android.ugc.ur.socialavatar.SocialAvatarDynamicSettingResult

/**
 * Fetches the social avatar dynamic entrance setting and logs the result together with the time it took.
 */
internal suspend fun dynamicSettingInfoSuspend(): Result<SocialAvatarDynamicSettingResult?> {
    TraceSection.begin("SocialAvatarEntranceDynamicDataSource@248e.getDynamicSettingInfoAsync\$dynamicSettingInfoDeferred\$1")
    val elapsedRealtime: Long = SystemClock.elapsedRealtime()
    // Any exception thrown while creating the service or making the request is kept in the Result
    // instead of escaping to the caller.
    val result: Result<SocialAvatarDynamicSettingResult?> = runCatching {
        val prodService: SafeSocialAvatarNetworkAPIImpl = SocialAvatarApiProvider.createApi()
        val shouldRecord: Boolean = MethodIDManager.shouldRecord(137820)
        // Remains null when the MVP variant check is false, which gives a successful Result that
        // holds null.
        var response: SocialAvatarDynamicSettingResult? = null
        // The entrance status is only requested for the MVP variant
        if (SocialAvatarMvpUtils.getMVPVariant()) {
            response = SafeSocialAvatarNetworkAPIImpl.invoker.runSafely {
                prodService.api.getSocialAvatarDynamicEntranceStatus()
            }
        }
        if (shouldRecord) {
            MethodIDManager.flush()
        }
        response
    }
    // Milliseconds since the start mark; for example, 1250 minus 1000 gives 250.
    val l: Long = SystemClock.elapsedRealtime() - elapsedRealtime
    SocialAvatarEntranceDynamicDataSource.logger.log(
        "DynamicEntranceSetting",
        "getDynamicSettingInfoAsync, result is $result, time cost is $l"
    )
    TraceSection.end("SocialAvatarEntranceDynamicDataSource@248e.getDynamicSettingInfoAsync\$dynamicSettingInfoDeferred\$1")
    return result
}
