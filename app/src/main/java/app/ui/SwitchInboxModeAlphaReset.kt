/*
 * Sets the alpha to zero instantly without animating, cancelling any animation in progress.
 */
package app.ui

import androidx.compose.animation.core.Animatable

suspend fun SwitchInboxModeAlphaReset(
    alpha: Animatable<Float, *>
)
{
    alpha.snapTo(0.0f)
}
