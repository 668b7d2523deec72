/*
 * Holds the preview area's state: gesture materials by id, the selected track slot, the play
 * position and the canvas size fitted inside the view. Each change is published through dispatch
 * as a copied CropPreviewStates. updateCanvasSize reads its ratio from the model stored by
 * setModel, so the order of those two calls changes the fitted size. Commands that arrive through
 * the CropModeCallbackHolder are handed back to the presenter's own methods.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.math.abs
import ui.slot.UISlotComponent

/**
 * 预览区域展示的 UI 组件
 */
class CropPreviewPresenter(
    sceneHost: SceneHost6,
    override val diContainer: DiContainer,
) : UISlotComponent<TrackMaterialManager, CanvasGestureFragment, CropPreviewStates, CropModeCallbackHolder>(sceneHost),
    TrackMaterialManager,
    DiContainerOwner {

    /**
     * Written by updateCanvasSize; volatile so a new value is visible to readers on other threads.
     */
    @Volatile
    var canvasConfig: CanvasInfo2? = null

    var selectedSlot: Pair<NLETrack, NLETrackSlot>? = null

    var editor: NLEEditor? = null

    var canvasRatio: Float? = null

    private var model: NLEModel? = null

    var canvasSize: Pair<Float, Float> = Pair(0f, 0f)

    /**
     * Keyed by material id; putting a second gesture under the same id replaces the earlier one.
     */
    private val materialMap = HashMap<String, TrackSlotGesture>()

    /**
     * 各类 MVI 回调的包装
     */
    override fun createControllerState(): () -> CropModeCallbackHolder =
        {
            object : CropModeCallbackHolder {
                override fun onSeekCallback(duration: Long, seekCompleted: Boolean) {
                    onSeek(duration, seekCompleted)
                }

                override fun selectMaterial(materialId: String) {
                    this@CropPreviewPresenter.selectMaterial(materialId)
                }

                override fun setTouchEnabled(enabled: Boolean) {
                    this@CropPreviewPresenter.setTouchEnabled(enabled)
                }
            }
        }

    override fun selectMaterial(materialId: String) {
        materialMap.forEach { material ->
            if (material.key == materialId) {
                material.value.onDeselected()
            } else {
                material.value.onSelected()
            }
        }
    }

    override fun setTouchEnabled(enabled: Boolean) {
        dispatch { copy(enableTouchEvent = ConsumeOnce(enabled)) }
    }

    override fun <T : TrackSlotGesture> findMaterial(materialId: String): T? {
        return materialMap[materialId] as? T
    }

    override fun putMaterial(materialId: String, material: TrackSlotGesture) {
        materialMap[materialId] = material
        // Copies the values so the dispatched list is a snapshot rather than a live view of the
        // map.
        val materials = materialMap.values.toList()
        dispatch { copy(materials = materials) }
    }

    override fun onTrackSlotSelected(track: NLETrack, slot: NLETrackSlot) {
        dispatch { copy(currentSelectSlot = track to slot) }
    }

    override fun createCropState(): () -> CropPreviewStates = { CropPreviewStates() }

    fun updateCanvasSize(w: Int, h: Int) {
        // Falls back to 0.5625 while no model has been set.
        val ratio = model?.canvasRatio ?: 0.5625f
        canvasConfig = CanvasInfo2(w, h, ratio)
        // Example: a 1080x1080 view with ratio 0.5625 fits to 607.5 wide by 1080 high.
        val size = computeCanvasSize(ratio, w.toFloat(), h.toFloat())
        canvasSize = size
        dispatch { copy(canvasSize = size) }
    }

    /**
     * Clears only the dispatched state; materialMap, model, canvasConfig and canvasSize fields
     * keep their values.
     */
    override fun reset() {
        dispatch {
            copy(
                currentSelectSlot = null,
                materials = emptyList(),
                notifyInvalidate = null,
                enableTouchEvent = null,
                canvasSize = Pair(0f, 0f),
                currentPlayProcess = 0L,
            )
        }
    }

    override fun setModel(model: NLEModel) {
        this.model = model
        dispatch { copy(updateNleModel = ConsumeOnce(model)) }
        // The selection is looked up by uuid in the new model; if the found slot's stringId
        // differs, it and its track replace the selection. A slot absent from the new model leaves
        // the selection unchanged.
        state().currentSelectSlot?.let { item ->
            val slot = item.second
            if (slot != null) {
                val resultSlot = model.getSlotByUuid(slot.uuid)

                if (resultSlot != null) {
                    if (resultSlot.stringId != slot.stringId) {
                        model.getTrackBySlot(resultSlot)?.let { resultTrack ->
                            dispatch {
                                copy(currentSelectSlot = resultTrack to resultSlot)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun computeCanvasSize(ratio: Float, orgCanvasWidth: Float, orgCanvasHeight: Float): Pair<Float, Float> {
        val canvasWidth: Float
        val canvasHeight: Float

        // If the view is relatively wider than ratio, the height is kept and the width shrinks;
        // otherwise the width is kept. Example: 1080x1920 with ratio 0.5625 gives imgRatio 0.5625,
        // not greater, so the result is 1080 by 1920.
        val imgRatio = orgCanvasWidth / orgCanvasHeight
        if (imgRatio > ratio) {
            canvasHeight = orgCanvasHeight
            canvasWidth = (orgCanvasHeight * ratio)
        } else {
            canvasWidth = orgCanvasWidth
            canvasHeight = (orgCanvasWidth / ratio)
        }

        // abs(x) <= Float.MAX_VALUE is false for infinity and NaN. For example, a zero width with
        // ratio 0 makes the height 0/0.
        return if (abs(canvasWidth) <= Float.MAX_VALUE && abs(canvasHeight) <= Float.MAX_VALUE) {
            Pair(canvasWidth, canvasHeight)
        } else { // 尺寸不是有限值时回退到默认尺寸
            Pair(720f, 1280f)
        }
    }

    /**
     * Only the position is stored; seekDone is not used.
     */
    override fun onSeek(position: Long, seekDone: Boolean) {
        dispatch { copy(currentPlayProcess = position) }
    }
}
