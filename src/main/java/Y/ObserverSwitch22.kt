package Y

import app.beauty.BeautyPanelContract
import X.AigcDefaults
import X.AudienceType
import X.CellView
import X.CheckCell
import X.CoroutineLauncher6
import X.FrameTask
import X.IntroComponent
import X.IntroContinueOnCreateJob
import X.ProfileIntroComponent
import X.ProfileRecordControlComponent
import X.RadioCell
import X.StringBuilderUtils
import X.ValueObserver
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS584S0100000_22

/**
 * Observer whose reaction to a new value is chosen by [switchIndex].
 */
open class ObserverSwitch22(
    @JvmField var target: Any?,
    @JvmField val switchIndex: Int,
) : ValueObserver {
    override fun onChanged(value: Any?) {
        when (`switchIndex`) {
            0 -> {
                (`target` as IntroComponent).setState(AFwS254S0000000_22.`get$arr$`(627))
            }
            1 -> {
                (`target` as IntroComponent).setState(AwS584S0100000_22(value as Boolean?, 440))
            }
            2 -> {
                (`target` as ProfileIntroComponent).setState(AFwS254S0000000_22.`get$arr$`(628))
            }
            3 -> {
                val `enabled` = `value` as Boolean?
                if (`enabled` == null) return
                if (!`enabled`) {
                    val `component` = `target` as ProfileIntroComponent
                    `component`.setState(AFwS254S0000000_22.`get$arr$`(631))
                    `component`.hide()
                    `component`.getFallbackView().show()
                    return
                }
                if ((`target` as ProfileIntroComponent).jobHandle?.isActive == true) return
                val `component` = `target` as ProfileIntroComponent
                `component`.jobHandle = CoroutineLauncher6.launch(
                    `component`.lifecycleScope,
                    null,
                    null,
                    IntroContinueOnCreateJob(`component`, null),
                    3,
                )
            }
            4 -> {
                val `component` = `target` as FrameTask
                `component`.onCameraOpened()
                val `beautyService` = `component`.diContainer.resolve(null, BeautyPanelContract::class.java) as BeautyPanelContract?
                val `builder` = StringBuilderUtils.acquire().append("cameraOpenState callback, beautyApi=").append(`beautyService`).append(", beautyComposerInitEvent=")
                AigcDefaults.defaults.info("ProfileRecordCameraControlComponent", StringBuilderUtils.release(`builder`.append(`beautyService`?.getBeautyComposerInitEvent()?.currentValue())))
                if (`beautyService` != null) {
                    AigcDefaults.defaults.info("ProfileRecordCameraControlComponent", "calling setInitFilterSwitch(true)")
                    `beautyService`.setInitFilterSwitch(true)
                }
            }
            5 -> {
                if (`value` as Boolean) {
                    val `component` = `target` as ProfileRecordControlComponent
                    val `reloadSticker` = `component`.reloadEffect(false)
                    if (`reloadSticker` != 0) {
                        AigcDefaults.defaults.error("ProfileRecordRecordControlComponent", StringBuilderUtils.release(StringBuilderUtils.acquire().append("render Effect initial: effect reload failed, ret=").append(`reloadSticker`)), null)
                        `component`.onEffectReloaded(false)
                        return
                    }
                    AigcDefaults.defaults.info("ProfileRecordRecordControlComponent", StringBuilderUtils.release(StringBuilderUtils.acquire().append("render Effect initial: effect reload success, ret=").append(`reloadSticker`)))
                    `component`.onEffectReloaded(true)
                }
            }
            6 -> {
                val `closeAudio` = `value` as Int?
                val `firstBind` = `target` as Map<Int, CellView>
                val `animator` = `firstBind`[AudienceType.PUBLIC.getCode()]?.accessory
                if (`animator` is RadioCell) {
                    (`animator` as CheckCell).setChecked(`closeAudio` != null && `closeAudio` == AudienceType.PUBLIC.getCode())
                }
                val `audioObbligatoModel` = `firstBind`[AudienceType.FRIENDS.getCode()]?.accessory
                if (`audioObbligatoModel` is RadioCell) {
                    (`audioObbligatoModel` as CheckCell).setChecked(`closeAudio` != null && `closeAudio` == AudienceType.FRIENDS.getCode())
                }
                val `currentAudioTimeMc` = `firstBind`[AudienceType.PRIVATE.getCode()]?.accessory
                if (`currentAudioTimeMc` is RadioCell) {
                    (`currentAudioTimeMc` as CheckCell).setChecked(`closeAudio` != null && `closeAudio` == AudienceType.PRIVATE.getCode())
                }
            }
        }
    }
}
