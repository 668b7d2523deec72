/*
 * Draws a square, rounded gear tile in Compose inside an AttachedView host, switching its icon and
 * a gradient overlay with the gear level. setGear and setGearWithAnimation change gearType and a
 * progress target of 0 or 1. Content reads both when it recomposes, fading the HIGH gradient in
 * over 300 ms or snapping it. animateGear and progress are plain fields, so they take effect only
 * when a state-backed property triggers recomposition.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.ss.android.ugc.tiktok.lite.R

class GearAnimatedView(
    context: Context,
    attrs: AttributeSet,
) : AttachedView(context, attrs, 0) {
    /**
     * Not Compose state: it picks tween or snap and, for HIGH, whether the ImageView path replaces
     * the static icon. Changing it alone does not recompose.
     */
    private var animateGear = false
    /**
     * Alpha target for the gradient: 1 for HIGH, 0 otherwise.
     */
    private var progress = 0.0f
    private val gearTypeState = mutableStateOf(GearLevel.LOW)
    var gearType: GearLevel by gearTypeState

    /**
     * Channels are integers from 0 to 255, so alpha 122 is about 0.48. The gradient multiplies it
     * by the animated progress, giving about 0.24 at progress 0.5.
     */
    private val highColor = Color(224, 206, 248, 122)
    private val accentColor = Color(221, 245, 253, 36)

    var backgroundColor: Color by mutableStateOf(Color.Transparent)
    private val showStaticImageState = mutableStateOf(true)
    private val showStaticImage: Boolean
        get() = showStaticImageState.value

    @Composable
    override fun Content() {
        // With animateGear true, a change of progress from 0 to 1 runs over 300 ms; otherwise the
        // value jumps straight to the target.
        val animatedProgress = animateFloatAsState(
            targetValue = progress,
            animationSpec = if (animateGear) tween(durationMillis = 300) else snap(),
        )

        // Clipping before the background keeps the fill inside the 8 dp rounded corners.
        var boxModifier = Modifier
            .fillMaxWidth(1f)
            .aspectRatio(1f)
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = backgroundColor,
                shape = RectangleShape,
            )
        // The gradient is drawn only for HIGH, so on a switch to LOW it disappears at once instead
        // of fading while progress animates back to 0.
        if (gearType == GearLevel.HIGH) {
            boxModifier = boxModifier.background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        highColor.copy(alpha = animatedProgress.value * highColor.alpha),
                        accentColor.copy(alpha = animatedProgress.value * accentColor.alpha),
                    ),
                    endX = Float.POSITIVE_INFINITY,
                ),
                shape = RoundedCornerShape(8.dp),
            )
        }

        Box(
            modifier = boxModifier,
        ) {
            if (showStaticImage) {
                // The static icon is drawn at 40 by 30 dp only when HIGH and not animating;
                // otherwise the background drawable is drawn at 30 by 30 dp.
                Image(
                    painter = painterResource(
                        id = if (gearType == GearLevel.HIGH && !animateGear) {
                            R.drawable.pad_optimization_btn_static
                        } else {
                            R.drawable.pad_optimization_btn_bg
                        },
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .mirroredInRtl()
                        .align(Alignment.Center)
                        .size(
                            width = if (gearType == GearLevel.HIGH && !animateGear) 40.dp else 30.dp,
                            height = 30.dp,
                        ),
                    contentScale = ContentScale.Fit,
                )
            }
            // Animated HIGH shows the icon through an ImageView. Its factory runs when the
            // AndroidView is first composed and calls this view's setShowStaticImage(false), which
            // removes the Compose Image above so the icon is not drawn twice.
            if (gearType == GearLevel.HIGH && animateGear) {
                AndroidView(
                    factory = { viewContext ->
                        ImageView(viewContext).apply {
                            setImageResource(R.drawable.pad_optimization_btn_static)
                            setShowStaticImage(false)
                        }
                    },
                    modifier = Modifier
                        .mirroredInRtl()
                        .align(Alignment.Center)
                        .size(width = 40.dp, height = 30.dp),
                )
            }
        }
    }

    // Mirrors the content horizontally in RTL layouts.
    private fun Modifier.mirroredInRtl(): Modifier = composed {
        if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
            scale(scaleX = -1f, scaleY = 1f)
        } else {
            this
        }
    }

    /**
     * animateGear is cleared even when the gear is unchanged, and in that case nothing recomposes.
     * On a change, the static image is shown again and progress follows the new level.
     */
    fun setGear(gear: GearLevel) {
        animateGear = false
        if (gearType != gear) {
            setShowStaticImage(true)
            gearType = gear
            progress = if (gearType == GearLevel.HIGH) 1.0f else 0.0f
        }
    }

    /**
     * Works like setGear but with animation on. For example, LOW to HIGH sets progress to 1, fades
     * the gradient in over 300 ms and swaps to the ImageView icon.
     */
    fun setGearWithAnimation(gear: GearLevel) {
        animateGear = true
        if (gearType != gear) {
            setShowStaticImage(true)
            gearType = gear
            progress = if (gearType == GearLevel.HIGH) 1.0f else 0.0f
        }
    }

    fun setShowStaticImage(show: Boolean) {
        showStaticImageState.value = show
    }
}
