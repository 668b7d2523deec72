package app.ui

import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AllowAiRemixComponent(diContainer: DiContainer,
                            val scene: Scene) :
    PublishComponent(
        diContainer = diContainer) {
    val model: VideoPublishEditModel by DiInjection.inject(this.diContainer, VideoPublishEditModel::class.java, null)

    /**
     * The switch shows on only when allowAIRemix equals 1. Any other value shows it off.
     */
    override val itemFactory: () -> SwitchOptionState = {
        SwitchOptionState(titleRes = R.string.allow_ai_remix,
            isChecked = model.creativeModel.privacySettingModel.allowAIRemix == 1)
    }

    private val remixState = SwitcherCellPublishOptionActions(
        isToggleEnabled = { true },
        onToggleListener = object : PublishToggleListener() {
            override fun onToggle(isOn: Boolean) {
                if (isOn) {
                    enableAiRemix()
                } else {
                    disableAiRemix()
                }
                super.onToggle(isOn)
            }
        })

    override val viewState: SwitcherCellPublishOptionActions
        get() = remixState

    override val tagType: AnchorType = AnchorTypes.ALLOW_AI_REMIX

    /**
     * Evaluated on every read, so a change to the photo mode or the PutAwayPrivacySwitch check
     * picks the page kind again.
     */
    override val pageKind: PublishPageKind
        get() =
            if (ContentInfoUtils.isPhotoCreationMode(model) &&
                PutAwayPrivacySwitch.isPutAwayPrivacyEnabled()
            ) {
                AiRemixEnabledPageKind
            } else {
                AiRemixDisabledPageKind
            }

    private fun enableAiRemix() {
        updateState { state: SwitchOptionState -> state.copy(isChecked = true) }
        // 1 is the value itemFactory reads as on, so the two must stay in step.
        model.creativeModel.privacySettingModel.allowAIRemix = 1
    }

    private fun disableAiRemix() {
        updateState { state: SwitchOptionState -> state.copy(isChecked = false) }
        // 2 is off, as in the other privacy switches that store 1 for on and 2 for off.
        model.creativeModel.privacySettingModel.allowAIRemix = 2
    }

    override fun onEnter() {
    }
}
