/*
 * Draws a pill-shaped toggle whose background, colors and layout order follow
 * model.isAiLiveSwitchOn, which it only reads and never changes. AiLiveSwitch sizes the pill,
 * paints a gradient or a flat fill, and places AiLiveSwitchIcon and AiLiveSwitchLabel in a Row.
 * The icon is a circular badge whose tint follows the same flag. The label starts in the regular
 * style and drops to a compact style when its first measurement shows it does not fit.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun AiLiveSwitch(
    model: SocialMediaPickerViewModel,
    modifier: Modifier = Modifier
) {
    // Height is fixed at 28dp and width is capped at 120dp; the 28dp corner radius below matches
    // the full height, so both ends are fully rounded.
    val sizedModifier = modifier.height(28.dp).widthIn(max = 120.dp)
    // When on, a horizontal two-color gradient is built from the theme on every recomposition;
    // when off, the flat switchBackground color is used.
    val backgroundModifier = if (model.isAiLiveSwitchOn) {
        sizedModifier.background(
            Brush.horizontalGradient(
                listOf(
                    ThemeProvider.colors().switchGradientStart,
                    ThemeProvider.colors().switchGradientEnd
                )
            ),
            RoundedCornerShape(28.dp)
        )
    } else {
        sizedModifier.background(
            ThemeProvider.colors().switchBackground,
            RoundedCornerShape(28.dp)
        )
    }

    Row(
        modifier = backgroundModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label and the icon swap sides depending on the switch state
        if (model.isAiLiveSwitchOn) {
            // Paddings mirror between the two branches, so the icon always sits 2dp from its outer
            // edge and the label 7dp from the opposite edge.
            AiLiveSwitchLabel(model, Modifier.padding(start = 7.dp, end = 3.dp))
            AiLiveSwitchIcon(model, Modifier.padding(end = 2.dp))
        } else {
            AiLiveSwitchIcon(model, Modifier.padding(start = 2.dp, end = 3.dp))
            AiLiveSwitchLabel(model, Modifier.padding(end = 7.dp))
        }
    }
}

@Composable
fun AiLiveSwitchIcon(
    model: SocialMediaPickerViewModel,
    modifier: Modifier = Modifier
) {
    val innerBackgroundColor = ThemeProvider.colors().switchIconBackground
    // A 24dp radius on a 24dp square makes the backdrop a circle, with the 16x16dp icon centered
    // inside it.
    Box(
        modifier = modifier
            .background(innerBackgroundColor, RoundedCornerShape(24.dp))
            .width(24.dp)
            .height(24.dp)
    ) {
        IconComposable.Icon(
            IconSet.AiLiveSwitch,
            "AI Live Switch",
            Modifier.align(Alignment.Center),
            if (model.isAiLiveSwitchOn) {
                ThemeProvider.colors().switchIconTintOn
            } else {
                ThemeProvider.colors().switchIconTintOff
            },
            16.dp,
            16.dp
        )
    }
}

@Composable
fun AiLiveSwitchLabel(
    model: SocialMediaPickerViewModel,
    modifier: Modifier = Modifier
) {
    val bodyStyle = ThemeProvider.typography().switchLabel
    val labelStyle = ThemeProvider.typography().switchLabelCompact
    // Remembered without keys, so once this flips to the compact style it stays compact for as
    // long as this composable remains in the composition, even if the text or available width
    // changes later.
    val typography = remember { mutableStateOf(bodyStyle) }

    // The 84dp cap and the single-line limit are what produce the overflow that triggers the
    // compact style.
    val labelModifier = modifier.widthIn(max = 84.dp)
    val text = stringResource(R.string.ez)
    val textColor = if (model.isAiLiveSwitchOn) {
        ThemeProvider.colors().switchLabelOn
    } else {
        ThemeProvider.colors().switchLabelOff
    }

    // On measure, if the single line overflows, the state switches to labelStyle, which recomposes
    // and remeasures the text in the compact style. If it still overflows, the ellipsis truncates
    // it.
    TextComposable2.Text(
        text = text,
        modifier = labelModifier,
        color = textColor,
        typography = typography.value,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        onTextMeasured = remember(labelStyle) {
            { layout: TextLayoutResult ->
                // Switch to the compact style when the label does not fit
                if (layout.hasVisualOverflow) typography.value = labelStyle
            }
        }
    )
}
