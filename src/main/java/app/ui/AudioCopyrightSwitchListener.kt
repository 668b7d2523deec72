package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AudioCopyrightSwitchListener(
    private val editModel: VideoPublishEditModel,
    private val component: AudioCopyrightComponent
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        CopyrightState.setEnabled(isChecked)
        onSwitchOptionFree(
            isChecked = isChecked,
            creationId = editModel.creationId
        )
        component.updateState {
            it.copy(isFree = isChecked)
        }
        // Turning the switch off updates state and logs, but shows no tips.
        if (isChecked) {
            runOnMainThread {
                component.showTips {
                    communityClearBtn()
                }
            }
        }
    }

    /**
     * creationId may be null and is passed to the event as is.
     */
    private fun onSwitchOptionFree(isChecked: Boolean, creationId: String?) {
        val eventName = if (isChecked) {
            "copyright_auto_notify_button_turnon"
        } else {
            "copyright_auto_notify_button_turnoff"
        }
        val params = EventParamsBuilder()
        params.appendParam("creation_id", creationId)
        EventLogger.onEventAll(eventName, params.map)
    }
}
