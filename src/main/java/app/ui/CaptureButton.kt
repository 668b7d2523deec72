/*
 * Draws a camera icon centered on a rectangular background and forwards a tap, plus an optional
 * long press, to the caller's callbacks.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
fun CaptureButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null
) {
    // The caller's modifier goes first, so its size and alpha wrap the background and click area;
    // a null onLongClick disables long press.
    Box(
        modifier = modifier
            .background(ThemeProvider.colors.buttonBackground, RectangleShape)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
    ) {
        Icon(
            AppIcons.cameraFill,
            contentDescription = "Capture",
            modifier = Modifier.size(28.dp).align(Alignment.Center),
            tint = ThemeProvider.colors.contentPrimary
        )
    }
}
