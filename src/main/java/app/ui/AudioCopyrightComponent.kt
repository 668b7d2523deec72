package app.ui

import com.ss.android.ugc.aweme.audio.copyrightdetect.AudioCopyrightDetectAPI
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AudioCopyrightComponent(
    diContainer: DiContainer,
    editModel: VideoPublishEditModel
) : PublishComponent(diContainer), AudioCopyrightTips {
    /**
     * Created on first access only.
     */
    val copyrightDetectApi: AudioCopyrightDetectAPI by lazyNone {
        createAudioCopyrightDetectApi()
    }
    private val viewState: () -> SwitcherCellPublishOptionStates = {
        SwitcherCellPublishOptionStates(isFree = true) { isAutoNotifyEnabled() }
    }
    private val viewActions = SwitcherCellPublishOptionActions(
        onClickWhenDisable = AudioCopyrightSwitchListener(editModel, this)
    )
    override fun getAction() = DefaultStateProvider
    override fun getComponent() = viewActions
    override fun getScenarioProvider() = viewState

    override fun onDetach() {
    }
    override fun getKey(): CellKey = AnchorTypes2.AUDIO_COPYRIGHT_TIPS_SHOW

    fun isAutoNotifyEnabled() = CopyrightState.isEnabled()
}
