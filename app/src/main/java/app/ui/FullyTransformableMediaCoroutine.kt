/*
 * Animates the Animatable held in the reference back to 0 on a stiff spring, suspending until it
 * settles or is cancelled.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlin.jvm.internal.Ref.ObjectRef

suspend fun animateBackToZero(animatable: ObjectRef<Animatable<Float, AnimationVector1D>>) {
    animatable.element.animateTo(
        targetValue = 0f,
        animationSpec = spring(stiffness = 1500f)
    )
}
