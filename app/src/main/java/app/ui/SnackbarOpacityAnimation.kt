/*
 * Fades the snackbar's opacity to fully shown or fully hidden, then runs the end callback.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec

suspend fun SnackbarOpacityAnimation(
    opacity: Animatable<Float, *>,
    visible: Boolean,
    opacityAnimationSpec: AnimationSpec<Float>,
    onAnimationEnd: () -> Unit
)
{
    opacity.animateTo(
        if (visible) 1.0f else 0.0f,
        opacityAnimationSpec
    )

    // Reached only after animateTo completes; if the animation is cancelled, the callback is
    // skipped.
    onAnimationEnd()
}
