/*
 * Fetches the combined subscribe setting for one setting type through NotificationApi, wrapped in
 * a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.SubscribeCombineSettingResponse
import com.ss.android.ugc.aweme.notification.api.NotificationApi

internal suspend fun fetchSubscribeSettingRequest(settingType: Int?): SubscribeCombineSettingResponse? {
    TraceSection.begin("UnsubscribeChannelSettingViewModel@c014.fetchAndInit$1\$response$1")
    try {
        // A null settingType throws here; fetchAndInit catches and logs it.
        return NotificationApi.getApi().fetchSubscribeCombineSetting(settingType!!)
    } finally {
        TraceSection.end("UnsubscribeChannelSettingViewModel@c014.fetchAndInit$1\$response$1")
    }
}
