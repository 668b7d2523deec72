package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Function to create the layout component for each layout icon.
 * @param layoutInfo The layout info to display.
 * @param modifier The modifier to be applied to the layout.
 * @param anim Whether the layout is shown as selected (bordered icon and selected text style).
 * @param expanded Whether to show the loading indicator on a selected layout.
 */
@Composable
fun LayoutSettingModule(
    layoutInfo: LayoutInfo,
    modifier: Modifier = Modifier,
    anim: Boolean = false,
    expanded: Boolean = false,
) {
    Column(
        modifier = modifier.width(72.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Box and Image share this size, so the selection border lines up with the icon's edge.
        val iconSize = 54.dp
        val iconModifier = Modifier.size(iconSize)
        Box(
            modifier = if (anim) {
                // RoundedCornerShape(10) means 10 percent of the size, so the corner radius is
                // 5.4dp on a 54dp icon.
                iconModifier.border(1.dp, AppTheme.colors.textPrimary, RoundedCornerShape(10))
            } else {
                iconModifier
            },
            contentAlignment = Alignment.Center
        ) {
            // Spinner is only shown for the selected layout
            if (expanded && anim) {
                // Box draws its children in order, so the Image declared after the spinner is
                // painted on top of it.
                LoadingIndicator(Modifier.size(22.dp), true)
            }
            Image(
                painter = painterResource(layoutInfo.iconRes),
                contentDescription = layoutInfo.title,
                modifier = Modifier.size(iconSize)
            )
        }
        // The title also serves as the icon's contentDescription, and it uses the selected text
        // style whenever the border is shown.
        AppText(
            text = layoutInfo.title,
            modifier = Modifier.padding(top = 4.dp).fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            style = if (anim) AppTheme.typography.labelSelected else AppTheme.typography.label,
            textAlign = TextAlign.Center
        )
    }
}
