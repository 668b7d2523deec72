/*
 * Holds one immutable snapshot of the mask preview's inputs: mask data, canvas and container
 * sizes, text-input flags and play time; as a data class it compares by value and is changed
 * through copy().
 */
package app.ui

import android.util.Size

/**
 * Most fields are nullable, so readers must handle null; only textInputMaskHeight, playTime, isPip
 * and enableState always carry a value.
 */
data class MaskAdjustPreviewState(
    val textInputMaskHeight: Int,
    val maskData: GestureState4?,
    val videoRect: RectInfo?,
    val previewContainerSize: Size?,
    val canvasSize: Size?,
    val originCanvasSize: Size?,
    val textInputComponentVisible: Boolean?,
    val currentEditingTextMaskSlotUUID: String?,
    val showMaskAngle: Boolean?,
    val enableCenterLine: Boolean?,
    val enableAngleHelpLine: Boolean?,
    val showTextMaskTips: ConsumeOnce<Unit>?,
    val textInputTickPerformClick: ConsumeOnce<Unit>?,
    val playTime: Long,
    val isPip: Boolean,
    val enableState: Boolean,
)
