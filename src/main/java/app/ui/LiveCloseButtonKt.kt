/*
 * Draws a round close button: a 28dp circle filled with backgroundColor, holding the theme's close
 * icon at 20dp tinted with iconColor, and calling onClick when tapped.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.compose2.ThemeProvider

@Composable
fun LiveCloseButton(
    iconColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    contentDescription: String = "close",
    onClick: () -> Unit
) {
    // RoundedCornerShape(50) rounds each corner by half the side, so the square 28dp box becomes a
    // circle. The semantics label gives the whole button its contentDescription.
    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(50))
            .clickable(onClick = onClick)
            .size(28.dp)
            .semantics { this.contentDescription = contentDescription },
        contentAlignment = Alignment.Center
    ) {
        // The icon has a null description because the Box semantics already label the button, so
        // the icon adds no second label.
        Icon(
            painter = ThemeProvider.current.closeIcon,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(20.dp),
            tint = iconColor
        )
    }
}
