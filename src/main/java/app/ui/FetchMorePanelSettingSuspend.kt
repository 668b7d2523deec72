/*
 * Fetches the more-panel settings and, when the campaign guide applies, sets the toolbar view
 * model's hint state from the campaign exposure data. A failed fetch becomes a null result, which
 * still takes the no-hint branch. The flags and LiveData posts on toolbarViewModel are what
 * observers read.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.interaction.function.BroadcastMorePanelViewModel
import com.bytedance.android.livesdk.broadcast.setting.LiveShowCampaignGuideInRoom
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import org.json.JSONObject

/**
 * 获取更多面板设置（协程挂起版本）
 */
suspend fun fetchMorePanelSettingSuspend(morePanel: BroadcastMorePanelViewModel) {
    TraceSection.begin("BroadcastMorePanelViewModel@7bd9.fetchMorePanelSettingData\$1")
    // runCatching turns any exception from the fetch into a null result, so the rest of the
    // function never sees the failure.
    val result = runCatching {
        morePanel.repository.fetchMorePanelSettingData()
    }.getOrNull()

    val toolbarViewModel = morePanel.toolbarViewModel

    if (!DataChannelGlobal.instance.get(CampaignKey::class.java).isFalse() && LiveShowCampaignGuideInRoom.getValue() != 0) {
        toolbarViewModel.promptApiReturned = true
        val showToastText = result?.campaignExposureData?.plainText

        val showHint = (result?.campaignExposureData?.isShow ?: false) &&
                showToastText.hasText()

        val eventName = result?.campaignExposureData?.eventName
        val eventData = result?.campaignExposureData?.eventData
        // The event is sent only when both name and data are present; a JSON parse or send failure
        // is swallowed, so the hint logic still runs.
        eventName?.let { event ->
            eventData?.let { data ->
                runCatching {
                    val liveEvent = LiveEventFactory.createEvent(event)
                    liveEvent.putOrgJsonObject(JSONObject(data))
                    liveEvent.send()
                }
            }
        }

        // Example: isShow true with text present posts the text as a hint. A null result or isShow
        // false posts true to promptVisible instead.
        if (showHint) {
            toolbarViewModel.hintShown = true
            toolbarViewModel.showHintData.postValue(showToastText)
        } else {
            toolbarViewModel.hintShown = false
            toolbarViewModel.promptVisible.postValue(true)
        }

        toolbarViewModel.reportShowEvent()
        toolbarViewModel.hintReady = true
    }
    TraceSection.end("BroadcastMorePanelViewModel@7bd9.fetchMorePanelSettingData\$1")
}
