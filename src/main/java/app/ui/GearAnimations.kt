/*
 * Shows a clickable gear area that plays a looping Lottie animation loaded from a URL, chosen by
 * dark mode. The animation plays only when the view model asks for it and the lite pop style is
 * off. GearButton collects showGearAnimation as state and wraps its content in ComposeHost, and
 * GearAnimationPreview loads and draws the animation.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun GearButton(
    viewModel: GearViewModel,
    modifier: Modifier = Modifier,
    onGearClick: () -> Unit,
    isLitePopStyle: Boolean,
) {
    // Recomposes the button whenever showGearAnimation emits a new value.
    val showAnimation by viewModel.showGearAnimation.collectAsState()

    ComposeHost {
        // Clicks show no ripple or other indication. The interaction source is remembered so it
        // survives recomposition.
        Box(
            modifier = modifier.clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = onGearClick,
            ),
        ) {
            if (showAnimation && !isLitePopStyle) {
                GearAnimationPreview()
            }
        }
    }
}

@Composable
private fun GearAnimationPreview() {
    // Dark mode uses a different animation file from light mode.
    val url = if (isScreenDarkModeLite(LocalContext.current)) {
        "https://cdn.example/obj/creation-obj-us/ai_image_explore_ai_selfillustionration_animation_remove_frame.json"
    } else {
        "https://cdn.example/obj/creation-obj-us/ai_image_explore_ai_selfillustionration_animation.json"
    }
    val layoutDirection = LocalLayoutDirection.current
    // The composition is null until loading finishes, so nothing is drawn until then. An
    // iterations value of Int.MAX_VALUE keeps the animation looping.
    val composition by rememberLottieComposition(LottieCompositionSpec.Url(url))

    // Mirror the animation horizontally in RTL layouts.
    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(137.dp)
            .scale(scaleX = if (layoutDirection == LayoutDirection.Rtl) -1f else 1f, scaleY = 1f),
        iterations = Int.MAX_VALUE,
    )
}
