package app.ui

import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.adminsetting.LiveMuteDurationSettingFragmentSheet

/**
 * Passes mute_duration1 and the sheet's data channel to fetchManageList, then records the duration
 * as both pendingDuration and pendingUser on the sheet. Because the assignments follow the fetch,
 * an Exception from the service lookup or the fetch skips them. The catch block then reselects the
 * sheet's earlier pendingDuration in the adapter when it is non-null. The trace end runs after
 * either normal completion or a caught Exception.
 */
suspend fun muteDurationSheetJob(
    mute_duration1: MuteDuration,
    mute_duration_fragment_sheet: LiveMuteDurationSettingFragmentSheet,
    mute_duration_option_adapter: DurationOptionAdapter
) {
    TraceLogger.begin("LiveMuteDurationSettingFragmentSheet@942f.onViewCreated\$1\$1\$1")
    try {
        val `user$manage_service` = ServiceLocator.getService(IUserManageService::class.java)
        val `data_channel` = getDataChannel(mute_duration_fragment_sheet)
        `user$manage_service`.fetchManageList(mute_duration1, `data_channel`)
        mute_duration_fragment_sheet.pendingDuration = mute_duration1
        mute_duration_fragment_sheet.pendingUser = mute_duration1
    } catch (it: Exception) {
        val `mute_duration1` = mute_duration_fragment_sheet.pendingDuration
        if (`mute_duration1` != null) {
            mute_duration_option_adapter.selectItem(`mute_duration1`)
        }
    }
    TraceLogger.end("LiveMuteDurationSettingFragmentSheet@942f.onViewCreated\$1\$1\$1")
}
