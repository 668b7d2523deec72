/*
 * Shows a row with a 48 dp image loaded from the file at filePath, a message cut to two lines, and
 * a primary button. A close icon at the end sends taps to onSecondaryClick. Nothing is remembered
 * between compositions, so the caller owns what each tap does.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun RetryDialog(filePath: String, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    // The outer 8 dp margin lies outside the rounded surface because background follows it. The 12
    // dp vertical padding lies inside the surface.
    Row(
        modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight().padding(8.dp).background(
            color = ThemeProvider.current.surface,
            shape = CornerShapes.small(8.00f)
        ).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The request's data is a LocalFile built from filePath. It is drawn in a fixed 48 dp
        // square with 8 dp on either side.
        GiftListLazyColumn(
            imageRequest = ImageRequest3(
                data = LocalFile(path = filePath),
            ),
            modifier = Modifier.padding(horizontal = 8.dp).size(48.dp),
        )
        ComposeNodeFactory.Text(
            text = StringResources.get(R.string.ge_),
            modifier = Modifier.padding(end = 4.dp).weight(1.0f, fill = true),
            color = ThemeProvider.current.textPrimary,
            style = ThemeProvider.typography.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        ButtonComposables.Button(
            onClick = onPrimaryClick,
            text = StringResources.get(R.string.gea),
            style = ButtonStyles.regular()
        )
        // Because clickable follows the padding, the 12 dp and 8 dp margins are outside the tap
        // area.
        IconComposables.Icon(
            icon = AppIcons.Close,
            contentDescription = StringResources.get(R.string.ezg),
            modifier = Modifier.padding(start = 12.dp, end = 8.dp).clickable { onSecondaryClick() },
            tint = ThemeProvider.current.iconSecondary,
            width = 16.dp,
            height = 16.dp
        )

    }
}
