/*
 * Immutable snapshot of screen state. Every field has a default, so ABRollUIState() starts with no
 * guide, no blur bitmap, default roll data and no animation.
 */
package app.ui

import android.graphics.Bitmap

data class ABRollUIState(
    val needShowNewUserGuide: Boolean = false,
    val firstFrameBlurBitmap: Bitmap? = null,
    val isSceneIdled: Boolean = false,
    val rollData: DualRollState = DualRollState(),
    val animationType: SlideDirection = SlideDirection.NONE,
    val animatedValue: Float = 0F,
    val promptTextAlpha: Float = 0F,
    val dockBottomMargin: Int = 0,
)
