/*
 * Implements ShowSettingsCallback for the guest side. It turns an incoming ShowConfig into a
 * LiveShowConfig, serialises that to JSON and hands it to the optional NoticeboardListener under
 * the task's playKey. Button clicks and panel dismissal also go to that listener, and the other
 * callbacks do nothing.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.LiveShowEntity
import com.bytedance.android.livesdk.model.LiveShowConfig
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import webcast.data.multi_guest_play.ShowConfig

class GuestShowListener(
    val callback: NoticeboardListener?,
    val task: PlaybookTask,
    val entity: LiveShowEntity,
) : ShowSettingsCallback {
    override fun syncShowConfig(newConfig: ShowConfig) {
        // map ShowConfig → LiveShowConfig
        val liveConfig = LiveShowConfig().apply {
            durationPerGuest          = newConfig.durationPerGuest
            allowOpenMicFreely        = newConfig.allowOpenMicFreely
            transitionDurationOfConfig = newConfig.transitionDurationOfConfig
        }
        // onSuccess receives the JSON string, not the config object.
        val data = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, liveConfig)

        callback?.onSuccess(task.playKey, data, useDefault = true)
    }

    override fun onButtonClick(buttonName: String) {
        // A click on "bottom_button" is ignored here, and any other name hides.
        if (buttonName != "bottom_button") {
            callback?.onHide()
        }
    }

    override fun refreshLayout() {}

    override fun dismissPanel() {
        callback?.onCloseChanged(false)
    }

    override fun storeShowConfig(config: ShowConfig) {}

    override fun onPositionChanged(position: Int) {}

    override fun updateShowContent(config: ShowConfig) {}
}
