/*
 * Everything sits in one padded Column inside a clickable Box, so a tap anywhere on the row calls
 * onClick. Text colors and styles come from ThemeProvider. Passing empty strings for badge and
 * accent leaves those pieces out entirely rather than drawing blank text.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.tiktok.lite.R

/** Clickable row: a title with an optional badge and a chevron, an optional line of text below, and an optional divider. */
@Composable fun CaptureLabel(
    label: String,
    modifier: Modifier = Modifier,
    badge: String = "",
    accent: String = "",
    showDivider: Boolean = false,
    onClick: () -> Unit
) {
    // Clickable sits on the outer Box, outside the Column's padding, so the 16dp and 10dp margins
    // also respond to taps.
    Box(
        modifier = modifier.clickable(onClick = onClick)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Weight 1 gives the title whatever width the badge group leaves, so a long label
                // is cut with an ellipsis on one line instead of pushing the chevron out of the
                // row.
                Text(
                    text = label,
                    modifier = Modifier.weight(1.0f, fill = true),
                    color = ThemeProvider.colors.contentPrimary,
                    style = ThemeProvider.typography.titleStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Optional badge followed by a trailing chevron.
                Row(
                    modifier = Modifier.padding(start = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The default empty badge skips the caption, leaving only the chevron and its
                    // 4dp gap after the group's 8dp start padding.
                    if (badge.length > 0) {
                        Text(
                            text = badge,
                            color = ThemeProvider.colors.contentSecondary,
                            style = ThemeProvider.typography.captionStyle
                        )
                    }
                    // A null contentDescription marks the chevron as decorative for accessibility
                    // services.
                    Icon(
                        AppIcons.chevron,
                        contentDescription = null,
                        modifier = Modifier.padding(start = 4.dp),
                        tint = ThemeProvider.colors.contentSecondary,
                        width = 16.dp,
                        height = 16.dp
                    )
                }
            }
            // Accent text spans the full padded width and wraps to at most two lines before
            // ellipsizing.
            if (accent.length > 0) {
                Text(
                    text = accent,
                    modifier = Modifier.fillMaxWidth(1.0f),
                    color = ThemeProvider.colors.contentSecondary,
                    style = ThemeProvider.typography.bodyStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            if (showDivider) {
                // Inside the Column, this 16dp inset adds to the Column's own 16dp, so the 0.5dp
                // line stops 32dp from each edge; its color comes from a resource attribute rather
                // than ThemeProvider.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .height(0.5.dp)
                        .fillMaxWidth(1.0f)
                        .background(
                            color = Color(DisplayUtils.getAttrColor(R.attr.el4)),
                            shape = RectangleShape
                        )
                )
            }
        }
    }
}
