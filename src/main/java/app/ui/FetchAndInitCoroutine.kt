/*
 * Loads the group unsubscribe setting off the main thread, stores it on the view model and in
 * EntranceSettingsHolder, rebuilds the items and posts the group name. A failed status or any
 * exception is only logged.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.notification.vm.UnsubscribeChannelSettingViewModel
import kotlinx.coroutines.withContext

internal suspend fun fetchAndInit(model: UnsubscribeChannelSettingViewModel, settingType: Int?) {
    TraceSection.begin("UnsubscribeChannelSettingViewModel@c014.fetchAndInit$1")
    try {
        val response = withContext(Dispatchers2.io) {
            fetchSubscribeSettingRequest(settingType)
        }
        // A null response or nonzero status_code counts as failure, and nothing on the model
        // changes.
        if (response != null && response.status_code == 0) {
            model.groupSetting = response.groupUnsubscribeSetting
            EntranceSettingsHolder.save(model.groupSetting)
            model.buildItems(settingType)
            val data = model.group_name
            val setting = model.groupSetting
            data.postValue(setting?.name ?: "")
        } else {
            Log.d("gy-debug", "fetchAndInit failed")
        }
    } catch (e: Exception) {
        Log.e("gy-debug", "updateSubscribe failed", e)
    } finally {
        TraceSection.end("UnsubscribeChannelSettingViewModel@c014.fetchAndInit$1")
    }
}
