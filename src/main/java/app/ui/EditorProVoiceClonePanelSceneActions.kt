/*
 * Bundles the voice clone panel scene's callbacks into one value: closing panels, using, changing
 * or deleting a voice, audition playback and the button clicks. As a data class, two instances are
 * equal when they hold the same function references.
 */
package app.ui

import com.ss.android.ugc.aweme.services.audio.VoiceCloneSpeakerInfo

data class EditorProVoiceClonePanelSceneActions(
        val closeVopPanel: () -> Unit,
        val closeSettingPanel: () -> Unit,
        val closeByClickOuter: () -> Unit,
        val useVoice: (VoiceCloneSpeakerInfo?) -> Boolean,
        val getVopAuditionFilePath: () -> String?,
        val playAudioClicked: (String?) -> Unit,
        val enterTextClicked: () -> Unit,
        val settingButtonClicked: () -> Unit,
        val reCreateButtonClicked: () -> Unit,
        val deleteButtonClicked: () -> Unit,
        val voiceChanged: (VoiceCloneSpeakerInfo) -> Unit,
        val voiceDeleted: () -> Unit
)
