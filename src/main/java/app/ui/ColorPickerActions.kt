/*
 * Callbacks the color picker invokes for touch moves, finishing, gesture registration and hiding.
 */
package app.ui

import android.graphics.PointF

data class ColorPickerActions(
        val onTouchChanged: (PointF) -> Unit,
        val colorPickerFinish: (Float, Float) -> Unit,
        val registerGesture: (EffectParams.OnGestureListener) -> Unit,
        val hide: () -> Unit,
)
