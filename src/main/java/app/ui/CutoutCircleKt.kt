/*
 * Draws a 3 dp stroked circle in the theme's primary color, sized from the view model's circle
 * value and faded by an animated alpha that follows its visibility flag. CutoutCircle anchors the
 * canvas at the top-start of a full-size box and applies the model's scale and alpha to the
 * circle. CutoutCircleRing centers the canvas and draws the circle unscaled, so only the animated
 * fade changes its opacity.
 */
package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.bytedance.effectcreatormobile.infrastructure.ui.view.AMEImageCutoutCircleViewModel

@Composable
fun CutoutCircle(model: AMEImageCutoutCircleViewModel) {
    val circleSize = model.circle
    val show = model.circleVisible
    val shouldAnimate = model.animateHide
    val scale = model.circleScale
    val alpha = model.circleAlpha

    // Shows at once; hides over 500 ms only when the model asks for an animated hide
    val alphaAnim = animateFloatAsState(
        targetValue = if (show.value) 1.0f else 0.0f,
        animationSpec = if (!show.value && shouldAnimate.value) tween(500) else tween(0)
    )

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        val color = themeColors().primary
        val strokeWidth = dpToPx(3)
        // The radius is half the circle size in pixels, so the stroke's centre line touches the
        // canvas edge and half of the stroke falls outside it.
        val radius = dpToPx(circleSize.value.size / 2)
        Canvas(
            modifier = Modifier.size(circleSize.value.size.dp).alpha(alphaAnim.value)
        ) {
            // Scale multiplies the radius, so a scale of 0.5 on a 40 dp circle draws a 10 dp
            // radius, and the paint alpha stacks with the animated layer alpha.
            drawCircle(
                color = color,
                radius = radius * scale.value,
                alpha = alpha.value,
                style = Stroke(width = strokeWidth)
            )
        }
    }
}

@Composable
fun CutoutCircleRing(model: AMEImageCutoutCircleViewModel) {
    val circleSize = model.circle
    val show = model.circleVisible
    val shouldAnimate = model.animateHide

    // The show and hide timing matches CutoutCircle: it appears at once and fades over 500 ms only
    // for an animated hide.
    val alpha = animateFloatAsState(
        targetValue = if (show.value) 1.0f else 0.0f,
        animationSpec = if (!show.value && shouldAnimate.value) tween(500) else tween(0)
    )

    Box(contentAlignment = Alignment.Center) {
        val color = themeColors().primary
        val strokeWidth = dpToPx(3)
        val radius = dpToPx(circleSize.value.size / 2)
        Canvas(
            modifier = Modifier.size(circleSize.value.size.dp).alpha(alpha.value)
        ) {
            // The radius is unscaled and the paint is opaque, so only the layer alpha above fades
            // the ring.
            drawCircle(
                color = color,
                radius = radius,
                style = Stroke(width = strokeWidth)
            )
        }
    }
}
