/*
 * Fetches reply settings for one live id and writes them into the view model state; a matching tab
 * also sets the after-live visibility, and any thrown error is stored in the state instead of
 * propagating.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsData
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsTab
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel

/**
 * Loads the live reply settings and pushes them into the view model state.
 */
class LiveReplySettingsLoader(
    private val vm: LiveReplySettingViewModel,
    private val liveId: Int?
) {
    suspend fun load() {
        // Any throwable from the call becomes a failed result, which is handled after the success
        // branch rather than rethrown.
        val result = runCatching {
            vm.repository.remoteDataSource.apiHolder.api.value.getLiveReplySettings(liveId)
        }
        result.onSuccess { response ->
            val data: AnchorReplaySettingsData = response.data
            vm.setState { copy(settingsData = data) }
            // The tab of type 11 carries the after-live visibility.
            val tab: AnchorReplaySettingsTab? = data.tabs.firstOrNull { it.type == 11 }
            // When no tab matches, the visibility and selected tab keep their previous values and
            // only settingsData changes.
            if (tab != null) {
                val visibility = AfterLiveVisibility.from(tab.info?.afterLiveVisibility)
                vm.afterLiveVisibility = visibility
                vm.setState { copy(afterLiveVisibility = visibility) }
                vm.setState { copy(selectedTab = tab) }
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            vm.setState { copy(error = error) }
        }
    }
}
