/*
 * Draws a square gear tile like the animated variant but without motion: a shadowed box with 6 dp
 * rounded corners on a dark opaque fill, with a gradient and a wider icon for HIGH. setGear
 * updates the state-backed gearType and a progress field of 0 or 1. Content reads both on the
 * recomposition that the gearType change triggers, and snap makes the gradient alpha jump straight
 * to the target.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.ss.android.ugc.tiktok.lite.R

class GearStaticView(
    context: Context,
    attrs: AttributeSet,
) : AttachedView(context, attrs, 0) {
    private val gearTypeState = mutableStateOf(GearTier.LOW)
    var gearType: GearTier by gearTypeState
    private val showStaticImageState = mutableStateOf(true)
    private val showStaticImage: Boolean
        get() = showStaticImageState.value

    /**
     * The alpha channels are 122 and 36 out of 255 and are scaled by the progress. The gradient is
     * therefore invisible at 0 and reaches these alphas at 1.
     */
    private val highColor = Color(224, 206, 248, 122)
    private val accentColor = Color(221, 245, 253, 36)
    /**
     * Plain field, not Compose state: a new color appears only on the next recomposition caused by
     * something else.
     */
    var backgroundColor = Color(0xFF303135)
    /**
     * Gradient alpha target, 1 for HIGH and 0 otherwise. It is not state, so it takes effect
     * through the gearType change that accompanies it.
     */
    private var showStaticImageProgress = 0.0f

    @Composable
    override fun Content() {
        // snap() applies no tween, so the value moves straight to the target instead of fading.
        val animatedProgress = animateFloatAsState(
            targetValue = showStaticImageProgress,
            animationSpec = snap(),
        )

        // shadow comes before clip, so it is drawn outside the clipped area. The shadow uses its
        // default rectangle shape while the fill is rounded at 6 dp.
        var boxModifier = Modifier
            .fillMaxWidth(1f)
            .aspectRatio(1f)
            .shadow(
                elevation = 4.dp,
                ambientColor = Color(0x4D000000),
                spotColor = Color(0x4D000000),
            )
            .clip(RoundedCornerShape(6.dp))
            .background(
                color = backgroundColor,
                shape = RectangleShape,
            )
        // The gradient is drawn only for HIGH; for LOW the branch is skipped instead of being
        // drawn at zero alpha.
        if (gearType == GearTier.HIGH) {
            boxModifier = boxModifier.background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        highColor.copy(alpha = animatedProgress.value * highColor.alpha),
                        accentColor.copy(alpha = animatedProgress.value * accentColor.alpha),
                    ),
                    endX = Float.POSITIVE_INFINITY,
                ),
                shape = RoundedCornerShape(6.dp),
            )
        }

        Box(
            modifier = boxModifier,
        ) {
            if (showStaticImage) {
                // HIGH shows the static icon at 40 by 30 dp; any other tier shows the background
                // drawable at 30 by 30 dp.
                Image(
                    painter = painterResource(
                        id = if (gearType == GearTier.HIGH) {
                            R.drawable.pad_optimization_btn_static
                        } else {
                            R.drawable.pad_optimization_btn_bg
                        },
                    ),
                    contentDescription = "icon",
                    modifier = Modifier
                        .composed {
                            // Mirror the icon horizontally in RTL layouts.
                            if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
                                scale(scaleX = -1f, scaleY = 1f)
                            } else {
                                this
                            }
                        }
                        .align(Alignment.Center)
                        .size(
                            width = if (gearType == GearTier.HIGH) 40.dp else 30.dp,
                            height = 30.dp,
                        ),
                    contentScale = ContentScale.Fit,
                )
            }
            if (gearType == GearTier.HIGH) {
            }
        }
    }

    /**
     * A repeated call with the current tier does nothing. A change shows the icon again even if
     * setShowStaticImage had hidden it.
     */
    fun setGear(gear: GearTier) {
        if (this.gearType != gear) {
            setShowStaticImage(true)
            this.gearType = gear
            showStaticImageProgress = if (this.gearType == GearTier.HIGH) {
                1.0f
            } else {
                0.0f
            }
        }
    }

    /**
     * Writes state, so Content recomposes to add or remove the icon.
     */
    fun setShowStaticImage(show: Boolean) {
        showStaticImageState.value = show
    }
}
