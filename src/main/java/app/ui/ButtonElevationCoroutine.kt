/*
 * Sets an elevation Animatable straight to the target value, converted to Dp, with no animation,
 * by calling snapTo once.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp
import kotlin.coroutines.Continuation

class ButtonElevationCoroutine(
    private val animatable: Animatable<Dp, AnimationVector1D>,
    private val targetElevation: Float,
    continuation: Continuation<ButtonElevationCoroutine>?
) {
    suspend fun invokeSuspend() {
        animatable.snapTo(Dp(targetElevation))
    }
}
