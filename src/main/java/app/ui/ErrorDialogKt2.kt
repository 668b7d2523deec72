/*
 * Shows one horizontal strip for a locally stored file: a 48 dp image read from filePath, a
 * message of up to two lines, a button that calls onPrimaryClick and a close icon that calls
 * onSecondaryClick. It keeps no state and passes both callbacks through unchanged.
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
fun ErrorDialog(filePath: String, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    // The first padding is applied before the background, so the surface is inset 8 dp on each
    // side. For example, a 360 dp wide parent gives a 344 dp surface. The vertical 12 dp then sits
    // inside that surface.
    Row(
        modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight().padding(8.dp).background(
            color = ThemeProvider.current.surface,
            shape = CornerShapes.small(8.00f)
        ).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        GiftListLazyColumn(
            imageRequest = ImageRequest3(
                data = LocalFile(path = filePath),
            ),
            modifier = Modifier.padding(horizontal = 8.dp).size(48.dp),
        )
        // The weight gives this text all the width left over by its fixed-size siblings, so long
        // text is cut with an ellipsis after two lines.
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
        // Padding comes before clickable, so only the 16 dp icon responds to taps.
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
