/*
 * Draws a full-width origin-music row and wires it to open the origin music for a view model's
 * music argument. OriginMusicPanel reads the context and argument, builds a remembered click
 * handler and passes it to drawPanel as a clickable modifier. drawPanel resolves its colors from
 * theme attributes and lays out a faintly tinted backdrop, a 72 dp framed icon tile and a column
 * with title and subtitle text.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun drawPanel(modifier: Modifier = Modifier) {
    // Every color comes from an R.attr attribute through colorAttr, resolved at composition time.
    val backgroundTint = colorAttr(R.attr.primaryContentColor)
    val borderColor = colorAttr(R.attr.iconBorderColor)
    val iconBackground = colorAttr(R.attr.iconBackgroundColor)
    val iconTint = colorAttr(R.attr.primaryContentColor)
    val titleColor = colorAttr(R.attr.primaryContentColor)
    val subtitleColor = colorAttr(R.attr.secondaryContentColor)
    // The backdrop uses matchParentSize, so it takes the size the Row gives this Box and plays no
    // part in measuring it; its 8 dp horizontal inset keeps it narrower than the row.
    Box(modifier.fillMaxWidth().wrapContentHeight()) {
        // Faint tinted backdrop behind the whole row
        Box(
            Modifier
                .matchParentSize()
                .padding(horizontal = 8.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(backgroundTint.copy(alpha = 0.06f), RectangleShape)
        )
        Row(
            Modifier.fillMaxWidth().wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .padding(start = 16.dp, top = 10.dp, bottom = 10.dp)
                    .size(72.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(iconBackground, RectangleShape)
                    .outline(OutlineSpec(0.5.dp, 2.dp, 4.dp, 4.dp, borderColor)),
                contentAlignment = Alignment.Center
            ) {
                MediaIcon(IconSet.originMusic, contentDescription = null, modifier = Modifier.size(24.dp), tint = iconTint)
            }
            // weight(1f, fill = true) gives the text column all the width left after the tile and
            // paddings, so the single-line subtitle ellipsizes instead of widening the row.
            Column(
                Modifier
                    .padding(start = 12.dp, end = 16.dp)
                    .weight(1f, fill = true),
                verticalArrangement = Arrangement.Center
            ) {
                TextComposable(stringResource(R.string.origin_music_label), color = titleColor, style = ThemeProvider.current.titleStyle)
                TextComposable(stringResource(R.string.origin_music_label), color = subtitleColor, style = ThemeProvider.current.textStyle, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
        }
    }
}

@Composable
fun OriginMusicPanel(viewModel: OriginMusicListViewModel) {
    val context = LocalContext.current
    val musicArg = viewModel.musicArg
    // Keyed on context and musicArg, so the click lambda is rebuilt only when either changes and
    // keeps the same instance across other recompositions.
    val clickInternal = remember(context, musicArg) { { openOriginMusic(context, musicArg) } }
    val uiClickInternal = Modifier.clickable(onClick = clickInternal)
    drawPanel(uiClickInternal)
}
