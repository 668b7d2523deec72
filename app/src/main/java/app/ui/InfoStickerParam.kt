/*
 * Immutable description of an info sticker to add: preview icon and resource path, optional id,
 * timing and params, size fractions, z-order values, and an optional target track and slot in the
 * editor model.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import java.util.ArrayList

/**
 * Only stickerIcon and stickerPath are required; every other field has a default, so callers can
 * pass just the values they need by name.
 */
data class InfoStickerParam(
    val stickerIcon: String,   // 当前信息贴纸预览的icon
    val stickerPath: String,
    val stickerId: String? = null,
    val imageStickerWidth: Float = 0.5f,
    val imageStickerHeight: Float = 0.5f,
    val startTime: Long? = null, // 贴纸加入时间
    val endTime: Long? = null, // 贴纸消失时间
    val resId: String? = null, // 资源id
    val params: ArrayList<String>? = null,
    val panel: String? = null, // 信息贴面板
    val layer: Int = 0,   // 信息贴纸的z坐标，默认为0
    val slotLayer: Int = 0,
    val targetTrack: NLETrack? = null,  // 目标轨道
    val targetSlot: NLETrackSlot? = null, // 目标片段
)
