/*
 * Callbacks the stroke panel UI invokes for color picks, live and user-flagged slider changes,
 * drag end and panel close.
 */
package app.ui

class CutoutStrokeCallbacks(
    val onColorSelected: (newColor: Int) -> Unit,     // 描边颜色选择回调

    val onSliderChanged: (AdjustType, value: Float) -> Unit,  // SeekBar实时数值回调
    val onSliderAdjust: (AdjustType, value: Float, fromUser: Boolean) -> Unit,  // SeekBar实时数值回调
    val onSliderEnd: (AdjustType, value: Float) -> Unit, // Slider数值拖动结束回调


    val onClose: () -> Unit,          // 面板关闭回调

    )
