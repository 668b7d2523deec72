package app.ui

import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.adminsetting.LiveMuteDurationSettingFragment

/**
 * Passes the chosen duration and the fragment's data channel to fetchManageList, then stores the
 * duration as both pendingDuration and pendingUser. Both assignments come after the fetch, so an
 * Exception from the lookup or the fetch leaves pendingDuration at its previous value. The catch
 * block then reselects that value in the adapter when it is non-null. The trace section closes
 * only after the try block completes or an Exception is caught.
 */
suspend fun muteDurationFragmentJob(
    mute_duration: MuteDuration,
    mute_duration_fragment: LiveMuteDurationSettingFragment,
    mute_duration_option_adapter: DurationOptionAdapter
) {
    TraceLogger.begin("LiveMuteDurationSettingFragment@1717.onViewCreated\$2\$1")
    try {
        val `user$manage_service` = ServiceLocator.getService(IUserManageService::class.java)
        val `data_channel` = getDataChannel(mute_duration_fragment)
        `user$manage_service`.fetchManageList(mute_duration, `data_channel`)
        mute_duration_fragment.pendingDuration = mute_duration
        mute_duration_fragment.pendingUser = mute_duration
    } catch (it: Exception) {
        val `mute_duration` = mute_duration_fragment.pendingDuration
        if (`mute_duration` != null) {
            mute_duration_option_adapter.selectItem(`mute_duration`)
        }
    }
    TraceLogger.end("LiveMuteDurationSettingFragment@1717.onViewCreated\$2\$1")
}
