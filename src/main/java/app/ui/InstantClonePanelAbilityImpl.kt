/*
 * Passes clone panel events back to the owning fragment. Save and delete events go to the
 * fragment's callbacks, and closing first frees the panel's resources. The edit, pause and TTS
 * update hooks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.services.audio.InstantClonePanelAbility
import com.ss.android.ugc.aweme.services.audio.VoiceCloneSpeakerInfo

class InstantClonePanelAbilityImpl(val fragment: InstantClonePanelFragment) :
    InstantClonePanelAbility {
    override fun jumpToEditPage() {
    }

    override fun voiceSaved(voice: VoiceCloneSpeakerInfo) {
        fragment.callbacks().voiceChanged(voice)
    }

    override fun useVoiceClick(voice: VoiceCloneSpeakerInfo): Boolean {
        // Schedules the panel call on the main thread and reports the click as handled right away,
        // before that call runs.
        TaskRunner.runOnMainThread {
            fragment.instantClonePanel?.postExecuteMethod(voice)
        }
        return true
    }

    override fun voiceDeleted() {
        fragment.callbacks().voiceDeleted()
    }

    override fun closePanel() {
        fragment.instantClonePanel?.releaseResources()
        fragment.callbacks().closeVopPanel()
    }

    override fun pauseVideo() {
    }

    override fun updateInstantCloneTTSPanel() {
    }
}
