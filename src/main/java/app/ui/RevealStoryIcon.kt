/*
 * Builds the story reveal bitmap once at the idle inner diameter converted to pixels, then paints
 * it at that diameter over a full-size circle, so the image matches the inner button area.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import com.ss.android.ugc.tiktok.lite.R

/**
 * Reveal story icon: the story reveal bitmap over a theme-colored background,
 * inside a clickable box of the shoot button's size.
 */
@Composable
fun RevealStoryIcon(
    onClick: () -> Unit
) {
    val iconBackground = ThemeProvider.colors.iconBackground
    val context = LocalContext.current
    val density = LocalDensity.current
    // remember has no keys, so the drawable is built once and reused across recompositions.
    val drawable = remember {
        IconDrawableBuilder().apply {
            resId = R.raw.icon_bitmap_story_reveal
            // The diameter is twice the idle inner radius; for example, a 30 dp radius on a
            // density of 2 gives 120 px.
            width = with(density) { (ShootButtonConstants.idleRadii.innerRadius * 2).roundToPx() }
            height = with(density) { (ShootButtonConstants.idleRadii.innerRadius * 2).roundToPx() }
        }.build(context)
    }
    Box(
        modifier = Modifier
            .size(ShootButtonConstants.buttonSize)
            .clickAction(onClick)
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // With no radius given, the circle fills the smaller canvas side, centered.
            drawCircle(color = iconBackground)
        }
        // A null contentDescription leaves the image unannounced to accessibility services.
        Image(
            painter = rememberDrawablePainter(drawable),
            contentDescription = null,
            modifier = Modifier
                .size(ShootButtonConstants.idleRadii.innerRadius * 2)
                .clip(ShootButtonShapes.iconShape)
                .align(Alignment.Center)
        )
    }
}
