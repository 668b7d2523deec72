/*
 * Draws a cameo avatar as a filled circle anchored at the bottom, with an optional border and
 * shadow, then an image from a local file or URL sized by width and aspect ratio, then an optional
 * badge from the AIKit resource service. An image taller than the circle overflows upward and gets
 * its own clip shape, so the circle and the image are clipped with different shapes.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.aikit.api.common.AIResourceService
import java.io.File

@Composable
fun CameoAvatar(
    backgroundColor: Color,
    source: CameoAvatarSource,
    modifier: Modifier = Modifier,
    size: Dp = 140.dp,
    imageWidth: Dp = size,
    aspectRatio: Float = 0.84f,
    showBadge: Boolean = true,
    borderWidth: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    useGradient: Boolean = false,
    gradientStartColor: Color? = null,
    gradientEndColor: Color? = null,
) {
    Box(modifier) {
        // Shape stays CircleShape until the circle and its border are built, and is swapped for
        // the overflow shape only for the image clip below.
        var shape: Shape = CircleShape
        var circleModifier = Modifier.align(Alignment.BottomCenter).size(size).clip(shape)
        if (shadowElevation > 0.dp) {
            circleModifier = circleModifier.then(
                Modifier.shadow(shadowElevation, shape, ambientColor = Color(0x14000000))
            )
        }
        // When useGradient is set, backgroundColor is ignored, and a missing gradient color falls
        // back to transparent.
        val fillModifier = if (useGradient) {
            Modifier.background(
                Brush.radialGradient(
                    listOf(
                        gradientStartColor ?: Color.Transparent,
                        gradientEndColor ?: Color.Transparent,
                    )
                )
            )
        } else {
            // The rectangle fill still looks round because circleModifier clips to the circle
            // first.
            Modifier.background(backgroundColor, RectangleShape)
        }
        val filledCircle = circleModifier.then(fillModifier)
        Box(if (borderWidth > 0.dp) filledCircle.then(Modifier.border(borderWidth, Color.White, shape)) else filledCircle)

        // With the defaults, 140dp / 0.84 ≈ 166.7dp, which is taller than the 140dp circle, so the
        // image is bottom-aligned and overflows upward.
        val imageHeight = imageWidth / aspectRatio
        // An image taller than the circle is bottom-aligned and clipped with a dedicated shape
        val imageAlignment = if (imageHeight > size) Alignment.BottomCenter else Alignment.Center
        if (imageHeight > size) {
            shape = AvatarOverflowShape()
        }
        val model: ImageModel = when (source) {
            is LocalCameoAvatar -> {
                // The file object is remembered per path, so recomposition rebuilds it only when
                // the path changes.
                val file: File = remember(source.path) { LocalFile(source.path) }
                FileImageModel(file, null)
            }
            is RemoteCameoAvatar -> if (source.url.isEmpty()) EmptyImageModel else UrlImageModel(source.url)
        }
        ComposeImage(
            model,
            "AI Theater Cameo Avatar",
            Modifier.align(imageAlignment).width(imageWidth).height(imageHeight).clip(shape),
            contentScale = ContentScale.FillWidth,
        )

        // The badge is skipped if the resource service is absent, if the path is null or empty, or
        // if showBadge is false.
        val resourceService: AIResourceService? = AIKitServices.resourceService()
        val badgePath = resourceService?.getResourcePath(AIResourceKey.CameoBadge)
        if (showBadge && !badgePath.isNullOrEmpty()) {
            // The badge hangs 10dp below the box's bottom edge, and its shadow uses the same lift.
            val badgeLift = 10.dp
            ComposeImage(
                FileImageModel(LocalFile(badgePath), ImageSourceType.Resource),
                null,
                Modifier.width(98.dp).height(34.dp).align(Alignment.BottomCenter)
                    .offset(y = badgeLift)
                    .themedShadow(ShadowLevel.Subtle, badgeLift),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

@Composable
fun CameoAvatarButton(
    variant: ButtonVariant,
    text: String,
    onClick: () -> Unit,
) {
    // This is a standard button with the primary text color and 12dp by 8dp padding.
    val colors = standardButtonColors(contentColor = aiKitColors().textPrimary)
    StandardButton(
        onClick = onClick,
        text = text,
        variant = variant,
        sizes = standardButtonSizes(contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)),
        colors = colors,
    )
}
