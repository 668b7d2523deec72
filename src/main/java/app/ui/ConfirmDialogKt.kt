/*
 * Builds the body of a confirmation dialog in Compose: a close icon, a decorative illustration, a
 * centred title and message from string resources, and two equal-width buttons. The caller
 * supplies three callbacks: onCancel is wired to the close icon, onDismiss to the left button and
 * onConfirm to the right one. The illustration stacks rounded boxes coloured from theme attributes
 * and tilts them as one layer. Neither composable keeps state; each reads only the composition
 * locals and theme.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.tiktok.lite.R

/**
 * The callbacks are passed straight to click handlers and nothing here hides the dialog, so each
 * callback must close it if that is wanted.
 */
@Composable
fun ConfirmDialogContent(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit
) {
    // No top padding is set here because the close-button row supplies its own 12dp.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // Close button in the top end corner
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 12.dp, end = 4.dp)
        ) {

            // Clipping to a circle before clickable keeps the touch ripple round within the 32dp
            // target, and the 24dp icon sits centred in it.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(32.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onCancel),
                contentAlignment = Alignment.Center
            ) {
                AppIcon(
                    AppIcons.Close,
                    contentDescription = null,
                    tint = AppTheme.colors.textPrimary,
                    width = 24.dp,
                    height = 24.dp
                )
            }
        }
        // Vertical rhythm from here down is 4dp, illustration, 20dp, title, 8dp, message, 24dp,
        // buttons, 16dp.
        Spacer(modifier = Modifier.height(4.dp))
        ConfirmDialogIllustration()
        Spacer(modifier = Modifier.height(20.dp))

        AppText(
            stringResource(R.string.gkd),
            modifier = Modifier.fillMaxWidth(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The extra 16dp side padding makes the message wrap narrower than the title.
        AppText(
            stringResource(R.string.gke),
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 16.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))

        // With weight(1f) on both buttons, the width left after the 8dp gap is split evenly; for a
        // 300dp row each button gets (300 - 8) / 2 = 146dp.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            AppButton(
                onClick = onDismiss,
                text = stringResource(R.string.gkc),
                modifier = Modifier.weight(1f),
                layout = buttonLayout(size = ButtonSizes.Default),
                colors = secondaryButtonColors()
            )

            AppButton(
                onClick = onConfirm,
                text = stringResource(R.string.gkf),
                modifier = Modifier.weight(1f),
                layout = buttonLayout(size = ButtonSizes.Default)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

    }
}

/** Decorative picture shown above the dialog's title. */
@Composable
fun ConfirmDialogIllustration() {
    // Each colour is resolved from a theme attribute of the current context; a null result becomes
    // 0, which Color reads as zero alpha, so that shape draws transparent.
    val context = LocalContext.current
    val color5 = Color(getColor(R.attr.ho, context) ?: 0)
    val color6 = Color(getColor(R.attr.hq, context) ?: 0)
    val color2 = Color(getColor(R.attr.hu, context) ?: 0)
    val color1 = Color(getColor(R.attr.hw, context) ?: 0)
    val color3 = Color(getColor(R.attr.hx, context) ?: 0)
    // rotationX tilts the card back by 60 degrees and rotationZ turns it by 315 degrees, and every
    // child is drawn in this layer so the whole picture tilts together.
    Box(
        Modifier.size(220.dp, 176.dp)
            .graphicsLayer {
                rotationX = 60f
                rotationZ = 315f
            }
            .drawWithContent { drawContent() }
            .clip(RoundedCornerShape(26.4.dp))
            .background(color5)
    ) {
        Box(
            modifier = Modifier.offset(13.2.dp, 37.4.dp)
                .size(193.6.dp, 30.8.dp)
                .clip(RoundedCornerShape(15.4.dp))
                .background(color6)
        )
        // Six 17.6dp squares with five 17.6dp gaps span 193.6dp, the same width as the bar above,
        // and both start at x = 13.2dp, leaving 13.2dp on the right of the 220dp card.
        Row(
            modifier = Modifier.offset(13.2.dp, 81.4.dp),
            horizontalArrangement = Arrangement.spacedBy(17.6.dp)
        ) {
            repeat(6) {
                Box(
                    modifier = Modifier.size(17.6.dp)
                        .clip(RoundedCornerShape(4.4.dp))
                        .background(color2)
                )
            }
        }
        // This panel runs from y = 112.2dp to 213.4dp, past the card's 176dp height, so the
        // parent's clip hides its bottom 37.4dp.
        Box(
            modifier = Modifier.offset(y = 112.2.dp)
                .size(220.dp, 101.2.dp)
                .clip(RoundedCornerShape(8.8.dp))
                .background(color6)
        ) {
            Column(
                modifier = Modifier.padding(start = 13.2.dp, top = 17.6.dp),
                verticalArrangement = Arrangement.spacedBy(8.8.dp)
            ) {
                // Four 35.2dp tiles with 17.6dp gaps again span 193.6dp; the first row occupies
                // 129.8dp to 165dp in the card, and the second begins at 173.8dp, so only 2.2dp of
                // it shows.
                repeat(2) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(17.6.dp)
                    ) {
                        repeat(4) {
                            Box(
                                modifier = Modifier.size(35.2.dp)
                                    .clip(RoundedCornerShape(7.04.dp))
                                    .background(color1)
                            )
                        }
                    }
                }
            }
        }
        // Declared last, the circle draws above the bar and squares; shadow comes before clip so
        // the shadow falls outside the circular edge.
        Box(
            modifier = Modifier.offset(22.dp, 56.1.dp)
                .size(70.4.dp)
                .shadow(
                    10.dp,
                    CircleShape,
                    ambientColor = Color.Black.copy(alpha = 0.1f),
                    spotColor = Color.Black.copy(alpha = 0.1f)
                )
                .clip(CircleShape)
                .background(color6)
                .border(1.71707.dp, color2, CircleShape)
        ) {
            // The band covers 7.7dp to 62.7dp of the 70.4dp circle, leaving a 7.7dp strip of
            // color6 above and below, and the circle's clip rounds its ends.
            Box(
                modifier = Modifier.offset(y = 7.7.dp)
                    .fillMaxWidth(1f)
                    .height(55.dp)
                    .background(color5)
            )
            // A 39.6dp rounded square is centred over the band to frame the 28dp badge icon tinted
            // with color3.
            Box(
                modifier = Modifier.align(Alignment.Center)
                    .size(39.6.dp)
                    .clip(RoundedCornerShape(9.9.dp))
                    .background(color6),
                contentAlignment = Alignment.Center
            ) {
                AppIcon(
                    AppIcons.Badge,
                    contentDescription = null,
                    tint = color3,
                    width = 28.dp,
                    height = 28.dp
                )
            }
        }
    }
}
