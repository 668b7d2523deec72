/*
 * Renders a rounded footer row holding a checkbox and a one-line label, both bound to the picker's
 * multi-select mode. Tapping the row or the checkbox calls the same model.toggleMultiSelect, and
 * the checkbox shows model.isMultiSelectEnabled. While isAiLiveSwitchOn is true, the row and
 * checkbox are disabled and the label is drawn at half opacity.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun MediaPickerFooter(
    model: SocialMediaPickerViewModel,
    modifier: Modifier = Modifier
) {
    // Remembered per model so the toggle lambda keeps one identity across recompositions; the
    // click and check wrappers below are keyed on it.
    val onToggle: () -> Unit = remember(model) { { model.toggleMultiSelect() } }

    // Background and corner radius
    val backgroundColor = footerBackgroundColor()
    val cornerRadius = RoundedCornerShape(32.dp)
    val surfaceModifier = modifier.background(backgroundColor, cornerRadius)

    // Clickable wrapper
    val onClickLambda: () -> Unit = remember(onToggle) { { onToggle() } }
    // While the AI live switch is on, the row ignores taps, so it cannot toggle multi-select.
    val clickableModifier = surfaceModifier.clickable(enabled = !model.isAiLiveSwitchOn, onClick = onClickLambda)

    // Main container
    Row(
        modifier = clickableModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selection Checkbox
        val checkboxModifier = Modifier.padding(start = 12.dp)

        val checkColor = ThemeProvider.colors().checkBoxChecked
        val checkBackground = ThemeProvider.colors().checkBoxBackground
        val uncheckColor = Color.Transparent
        // Rebuilt only when one of the three colors changes; the unchecked state uses a
        // transparent color.
        val checkTint = remember(checkColor, checkBackground, uncheckColor) {
            SwitchTint(
                checkColor = checkColor,
                backgroundColor = checkBackground,
                uncheckColor = uncheckColor
            )
        }

        val onCheckedChange: () -> Unit = remember(onToggle) { { onToggle() } }

        // Uses the same enable rule as the row, so neither path can toggle multi-select while the
        // AI live switch is on.
        SelectionCheckBox(
            checked = model.isMultiSelectEnabled,
            onCheckedChange = onCheckedChange,
            modifier = checkboxModifier,
            size = SelectionCheckBoxSize.Small,
            enabled = !model.isAiLiveSwitchOn,
            colors = checkTint
        )

        // Footer Text
        val labelText = stringResource(R.string.ruj)
        val labelModifier = Modifier.padding(start = 10.dp, end = 12.dp)

        // The dimming is applied only through alpha, so the footerText color stays the same in
        // both states.
        val finalTextModifier = if (model.isAiLiveSwitchOn) {
            labelModifier.alpha(0.5f)
        } else {
            labelModifier
        }

        TextComposable2.Text(
            text = labelText,
            modifier = finalTextModifier,
            color = ThemeProvider.colors().footerText,
            typography = ThemeProvider.typography().footerLabel,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
