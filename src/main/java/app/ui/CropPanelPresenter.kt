/*
 * Connects the crop panel's controls to an ApplyListener and to the panel's MVI state. Ratio
 * events go to the listener, and the progress it reports comes back as one-shot state. Enable and
 * mode changes are dispatched straight into state.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.crop.croppanel.CropPanelScene
import ui.slot.UISlotComponent

/**
 * 裁剪/编辑 面板 UI组件
 */
class CropPanelPresenter(
    sceneHost: SceneHost6,
    override val diContainer: DiContainer,
) : UISlotComponent<CropMaterialController, CropPanelScene, CropPanelStates, CropPanelEvent>(sceneHost), CropMaterialController, DiContainerOwner {

    /**
     * Set only through setApplyListener; while it is null, ratio events apply nothing and can only
     * clear the reset flag.
     */
    private var panelSurface: ApplyListener? = null

    override fun createCropState(): () -> CropPanelStates = { CropPanelStates() }

    override fun createControllerState(): () -> CropPanelEvent = {
        CropPanelEvent { ratio, fromReset ->
            panelSurface?.applyRatio(ratio) { applyTimes, process, result ->
                dispatch {
                    // Each progress report replaces onApplyToAllTrack with a fresh ConsumeOnce, so
                    // observers see every report once.
                    copy(
                        onApplyToAllTrack = ConsumeOnce(
                            Triple(
                                applyTimes,
                                process,
                                result
                            )
                        )
                    )
                }
            }
            // Runs even when no listener is set, so a reset event always disables the reset
            // action.
            if (fromReset) {
                dispatch { copy(canReset = false) }
            }
        }
    }

    override fun setApplyListener(applyListener: ApplyListener) {
        this.panelSurface = applyListener
    }

    override fun setEnabled(enabled: Boolean) {
        dispatch { copy(enabled = enabled) }
    }

    override fun applyMode(ratio: CropRatio) {
        dispatch { copy(applyCropMode = ratio) }
    }
}
