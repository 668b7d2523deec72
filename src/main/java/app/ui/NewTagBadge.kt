/*
 * Draws a small fixed-size pill badge holding centered text, "NEW" by default, with colours and
 * text style taken from AppTheme.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun NewTagBadge(
    modifier: Modifier = Modifier,
    text: String = "NEW"
) {
    // A 16dp corner radius on a 16dp-tall box rounds each end fully; clipping comes before the
    // background, so the fill takes the rounded shape.
    Box(
        modifier = modifier
            .size(32.dp, 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.colors.tagBackground, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        AppText(
            text = text,
            color = AppTheme.colors.tagText,
            style = AppTheme.typography.tag,
            textAlign = TextAlign.Center,
        )
    }
}
