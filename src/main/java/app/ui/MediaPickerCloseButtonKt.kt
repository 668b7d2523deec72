/*
 * Draws a rounded card row with a title filling the width and an 18dp close icon at its end that
 * calls onClose when tapped.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
internal fun CloseableTitleBar(title: String, onClose: () -> Unit, modifier: Modifier = Modifier) {
    // Padding placed before clip is margin outside the rounded card; padding placed after
    // background is spacing inside it.
    Row(
        modifier = modifier
            .padding(12.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(cardBackgroundColor(), RectangleShape)
            .padding(12.dp),
    ) {
        PickerText(
            text = title,
            modifier = Modifier.weight(1f),
            style = PickerTheme.typography.title,
            color = PickerTheme.colors.contentTitle,
        )
        // Start padding comes before clickable, so the 8dp gap is not part of the tap area.
        AppIcon(
            icon = AppIcons.Close,
            contentDescription = "Close",
            modifier = Modifier.padding(start = 8.dp).clickable(onClick = onClose),
            tint = PickerTheme.colors.contentPrimary,
            width = 18.dp,
            height = 18.dp,
        )
    }
}
