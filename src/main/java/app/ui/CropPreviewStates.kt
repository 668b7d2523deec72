package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * 预览区域的 MVI 状态
 */
data class CropPreviewStates(
    val updateNleModel: ConsumeOnce<NLEModel> = ConsumeOnce<NLEModel>(NLEModel()),
    val currentSelectSlot: Pair<NLETrack, NLETrackSlot>? = null,
    val currentPlayProcess: Long = 0,
    val canvasSize: Pair<Float, Float> = Pair(0f, 0f),
    val materials: List<TrackSlotGesture> = emptyList(),
    val notifyInvalidate: ConsumeOnce<Unit>? = null,
    val enableTouchEvent: ConsumeOnce<Boolean>? = null,
)
