/*
 * Renders one picker item as a clickable column: a 32 dp icon with optional badge and tag
 * overlays, above a centered label 82 dp wide. The item's enabled flag picks between the enabled
 * and disabled content colors for both icon and text. A tap hands the same item back through
 * click.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun drawLabel(item: PickerItemModel,
              click: (PickerItemModel) -> Unit,
              modifier: Modifier = Modifier) {
    // The clickable is added to the caller's modifier, so the whole column, icon and label
    // together, is one tap target.
    val uiClick = modifier.clickable { click(item) }
    Column(modifier = uiClick, horizontalAlignment = Alignment.CenterHorizontally) {
        Box {
            MediaIcon(
                item.key,
                contentDescription = null,
                tint = if (item.isEnable) ThemeProvider.colors.enabledContent else ThemeProvider.colors.disabledContent,
                width = 32.dp,
                height = 32.dp
            )
            // Red dot badge in the top end corner of the icon
            if (item.needShowRedDot && item.isEnable) Box(
                Modifier
                    .size(8.dp)
                    .background(ThemeProvider.colors.badge, CircleShape)
                    .align(Alignment.TopEnd)
            )
            // The view factory is remembered once, while the binder is rebuilt whenever item
            // changes, so update always binds the current item. The tag view is 16 dp and sits in
            // the bottom end corner over the icon.
            AndroidView(
                factory = remember { ItemTagViewFactory() },
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.BottomEnd),
                update = remember(item) { ItemTagViewBinder(item) }
            )
        }
        TextComposable(
            item.label, Modifier
                .padding(top = 12.dp)
                .width(82.dp), if (item.isEnable) ThemeProvider.colors.enabledContent else ThemeProvider.colors.disabledContent, style = ThemeProvider.current.textStyle, textAlign = TextAlign.Center)
    }
}
