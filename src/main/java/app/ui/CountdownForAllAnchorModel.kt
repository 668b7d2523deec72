/*
 * Keeps the anchor's chosen countdown config in a state flow and, after each content update,
 * copies the running play into the link room's extra data under the "cfa" key. setCountdownConfig
 * publishes a config only when it differs from the stored one in duration, target score or
 * resource id. updateContent lets the base model apply the content first, then builds the
 * extra-data map from the play status that getPlayStatus() reports.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import webcast.data.multi_guest_play.CountdownForAllConfig
import webcast.data.multi_guest_play.CountdownForAllContent

class CountdownForAllAnchorModel(channel: DataChannel) : BaseCountDownForAllModel(channel) {

    val _countdownState = MutableStateFlow<CountdownForAllConfig?>(null)
    val countdownFlow: StateFlow<CountdownForAllConfig?> = _countdownState.asStateFlow()

    fun setCountdownConfig(config: CountdownForAllConfig?) {
        val oldConfig = countdownFlow.value
        // The write is skipped when both configs are null, or when duration, target score and
        // resource id all match, so a config that differs only in other fields never replaces the
        // stored one.
        if (oldConfig == null && config == null ||
            oldConfig != null && config != null && oldConfig.duration == config.duration &&
            oldConfig.targetScore == config.targetScore &&
            oldConfig.resourceId == config.resourceId
        ) return

        _countdownState.value = config
    }

    override fun getLogTag(): String = "CountDownForAllV2AnchorModel"

    override fun updateContent(content: CountdownForAllContent?, source: String?) {
        super.updateContent(content, source)
        val seiAppDataSource = seiAppDataSource
        val currentPlayStatus = getPlayStatus()
        // A map is built only when getPlayStatus() returns something other than 0 or 3 and the
        // content is non-null; otherwise the value is null.
        val tmpExtraDataModel = if (
            currentPlayStatus != 0 &&
            currentPlayStatus != 3 &&
            content != null
        ) {
            mutableMapOf<String, String>().apply {
                put("id", content.playId.toString())
                put(
                    "status",
                    content.playStatus.toString()
                )
                put("stime", content.startTime.toString())
                // A missing play config falls back to a duration of "300" and a target score of
                // "0", so the map always holds id, status, stime, duration and tscore.
                put(
                    "duration",
                    content.playConfig?.duration?.toString()
                        ?: "300"
                )
                put(
                    "tscore",
                    content.playConfig?.targetScore?.toString()
                        ?: "0"
                )
                // The resource id is added only when it is present and non-blank, so the map has
                // either five or six entries.
                content.playConfig?.resourceId?.let {
                    if (it.isNotBlank()) {
                        put("res", it)
                    }
                }
            }
        } else {
            null
        }
        if (seiAppDataSource.isActive()) {
            // When no map was built, the link controller only gets the "cfa" channel id. Otherwise
            // the map is pushed as link extra data. Nothing is sent while the SEI data source is
            // inactive.
            if (tmpExtraDataModel.isNullOrEmpty()) {
                LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
                    ?.setChannelId("cfa")
            } else {
                LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
                    ?.updateLinkExtra("cfa", tmpExtraDataModel, true)
            }
        }
    }

}
