/*
 * Shows a loading icon that spins without stopping, centered above a line of text whose string
 * resource depends on autoApprove. The rotation comes from an infinite transition inside a
 * composed modifier. It turns one full circle each second with linear easing and restarts from the
 * beginning.
 */
package app.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.ThemeProvider
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun MultiGuestTitleContent(autoApprove: Boolean) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // spinning and direction are fixed values here, so the icon always rotates clockwise.
        val spinning = true
        val direction = RotationDirection.Clockwise
        // With linear easing and Restart, 360 wraps back to 0, which is the same angle, so each
        // turn shows no pause or jump.
        val spinSpec = infiniteRepeatable<Float>(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
        Icon(
            painter = LiveIcons.loading,
            contentDescription = null,
            modifier = Modifier
                .size(51.dp)
                // Keeps the loading icon turning while this content is shown.
                .composed {
                    // angle runs from 0 to 360 each second. Counterclockwise would target -360
                    // instead.
                    val angle by rememberInfiniteTransition().animateFloat(
                        initialValue = 0f,
                        targetValue = if (direction == RotationDirection.Clockwise) 360f else -360f,
                        animationSpec = spinSpec
                    )
                    // rotationZ is given in degrees around the layer center. If spinning were
                    // false, the icon would stay upright.
                    graphicsLayer { rotationZ = if (spinning) angle else 0f }
                },
            tint = ThemeProvider.current.contentSecondary
        )
        Spacer(Modifier.size(10.dp))
        // autoApprove picks one of the two string resources, and stringResource resolves it for
        // the current configuration.
        val text = if (autoApprove) R.string.t3s else R.string.t3t
        Text(
            text = stringResource(text),
            color = ThemeProvider.current.contentSecondary,
            style = ThemeProvider.current.bodyTextStyle
        )
    }
}
