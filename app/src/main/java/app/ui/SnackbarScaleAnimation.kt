/*
 * Scales the snackbar to full size when visible, or shrinks it to 0.8 when hidden.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec

suspend fun SnackbarScaleAnimation(
    scale: Animatable<Float, *>,
    visible: Boolean,
    scaleAnimationSpec: AnimationSpec<Float>
)
{
    scale.animateTo(
        if (visible) 1.0f else 0.8f,
        scaleAnimationSpec
    )
}
