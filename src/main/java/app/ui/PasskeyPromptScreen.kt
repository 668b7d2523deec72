/*
 * Shows a prompt asking the user to add a passkey, with wording picked by whether the account is
 * an email account. Three string resources (title, button label, body) are chosen from
 * isEmailAccount. The body is merged with a learn-more label into annotated text, and a one-time
 * effect logs the display with source and isEmailAccount. The column stacks a close card, lock
 * image, title and body at the top, then an empty weighted spacer, then the primary button at the
 * bottom.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.tiktok.lite.R

/**
 * The close button and the primary button both call onAddPasskey, so the caller receives the same
 * callback from either control.
 */
@Composable
fun showPasskeyPrompt(
    isEmailAccount: Boolean,
    source: String,
    onAddPasskey: () -> Unit
) {
    // All three selections flip together on isEmailAccount: true picks c1w, c1s and c1t, false
    // picks c1u, c1q and c1v.
    val headerTitleRes = if (isEmailAccount) {
        R.string.c1w
    } else {
        R.string.c1u
    }

    val primaryActionRes = if (isEmailAccount) {
        R.string.c1s
    } else {
        R.string.c1q
    }

    val bodyBaseRes = if (isEmailAccount) {
        R.string.c1t
    } else {
        R.string.c1v
    }

    // Both strings are resolved during composition and handed separately to buildLearnMoreText,
    // whose annotated result is drawn by AnnotatedText below.
    val bodyWithLearnMore = StringResources.stringResource(bodyBaseRes)
    val learnMoreLabel = StringResources.stringResource(R.string.c1r)

    val annotatedMessage = LeakedPasswordNotice.buildLearnMoreText(
        text = bodyWithLearnMore,
        label = learnMoreLabel
    )

    // Because it is keyed on Unit, the log is sent once per entry into composition; if
    // isEmailAccount or source change while the prompt stays shown, no second event is logged.
    LaunchedEffect(Unit) {
        PasskeyConfirmationLogger.logPasskeyConfirmShow(
            source = source,
            isEmailAccount = isEmailAccount
        )
    }

    // UI Layout
    var containerModifier: Modifier = EmptyModifier
    // Background comes first in the chain, so it wraps the inset modifiers added after it.
    containerModifier = backgroundWithDefaults(
        modifier = containerModifier,
        color = ThemeProvider.currentColors().background,
        shape = BackgroundBrush
    )
    // Each inset call returns a new chain, so reassigning containerModifier after each one is what
    // keeps it.
    containerModifier = withStartInset(containerModifier)
    containerModifier = withWindowInset(containerModifier)

    // Only the empty inner column has a weight, so it absorbs whatever height remains after the
    // other children and holds the button at the bottom edge.
    Column(
        modifier = containerModifier
    ) {
        // Top bar with the close action
        Card(
            modifier = paddingInspectable(
                modifier = EmptyModifier,
                start = 0.0f.dp,
                top = 10.0f.dp,
                end = 0.0f.dp,
                bottom = 0.0f.dp
            ),
            backgroundColor = ColorValue.color(0)
        ) {
            CloseButton(onClick = onAddPasskey)
        }

        // Illustration
        BitmapPainterContent(
            painter = rememberPainter(PasswordlessIcons.lock),
            modifier = paddingInspectable(
                modifier = EmptyModifier,
                start = 23.5f.dp,
                top = 80.0f.dp,
                end = 23.5f.dp,
                bottom = 16.0f.dp
            ).fillMaxWidth(1.0f),
            contentDescription = "main image"
        )

        // Header Title
        Text(
            text = StringResources.stringResource(headerTitleRes),
            modifier = paddingInspectable(
                modifier = EmptyModifier,
                start = 32.0f.dp,
                end = 32.0f.dp,
                bottom = 16.0f.dp
            ).fillMaxWidth(1.0f),
            color = ThemeProvider.currentColors().textPrimary,
            style = ThemeProvider.currentTypography().body,
            textAlign = TextAlign.Center
        )

        // Body message
        AnnotatedText(
            annotatedString = annotatedMessage,
            modifier = paddingInspectable(
                modifier = EmptyModifier,
                start = 32.0f.dp,
                end = 32.0f.dp,
                bottom = 16.0f.dp
            ).fillMaxWidth(1.0f),
            color = ThemeProvider.currentColors().textPrimary,
            style = ThemeProvider.currentTypography().caption,
            textAlign = TextAlign.Center
        )

        // Push the button to the bottom of the screen
        Column(
            modifier = EmptyModifier.weight(
                weight = 1.0f,
                fill = true
            )
        ) {
        }

        // Primary Call To Action Button
        Button(
            onClick = { onAddPasskey() },
            text = StringResources.stringResource(primaryActionRes),
            modifier = paddingInspectable(
                modifier = EmptyModifier,
                start = 32.0f.dp,
                end = 32.0f.dp,
                bottom = 12.0f.dp
            ).fillMaxWidth(1.0f),
            buttonStyle = PrimaryButtonDefaults.style()
        )
    }
}
