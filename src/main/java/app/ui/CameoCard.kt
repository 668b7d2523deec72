/*
 * Shows a 72 by 96dp card with a cropped, rounded full-size image and an animated image at its
 * bottom-left corner. The card handles taps and optional long presses, and it attaches an exposure
 * element whose callback runs onClose.
 */
package app.ui

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.compose.node.ComposeExposureModifierElement

@Composable
fun CameoCard(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    onClose: () -> Unit,
    itemId: String,
    modifier: Modifier = Modifier,
) {
    // Holding onClose in updated state lets the exposure callback, which is built inline, call the
    // latest onClose passed in.
    val currentOnClose = rememberUpdatedState(onClose)
    // Long-press support is added only when onLongClick is given; otherwise a single-click
    // modifier handles taps.
    val clickModifier = if (onLongClick != null) {
        Modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
    } else {
        Modifier.singleClickable(onClick = onClick)
    }

    Box(
        modifier = modifier
            .size(72.dp, 96.dp)
            .then(ComposeExposureModifierElement(ExposureConfig(itemId)) { currentOnClose.value() })
            .then(clickModifier),
    ) {
        // The title string is the model for the full-card image, and subtitle is the model for the
        // animated overlay inset by 8dp.
        ComposeImage(
            WebImageModel(title),
            null,
            Modifier.fillMaxSize().clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop,
        )
        ComposeAnimatedImage(
            WebImageModel(subtitle),
            null,
            Modifier.align(Alignment.BottomStart).padding(start = 8.dp, bottom = 8.dp),
            ImageSizeMode.Intrinsic,
            autoPlay = true,
        )
    }
}
