/*
 * Renders the passkey page from a view model's UI state and hands each new state to a handler. The
 * view model's uiState is collected into a Compose value. One effect fires once on entry with
 * onPasskeyPhoneAccount, and another reruns handlePageState with the callbacks whenever that value
 * changes. The layout is a full-height column: a close card at the top, a weighted scrollable
 * middle holding an image, a description and two labeled icons, and a bottom button that calls
 * HasPasskeyPageEffect with source.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ss.android.ugc.aweme.account.passwordless.leaked.HasPasskeyPageViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * onClose and onComplete are never called directly here; they are only passed to handlePageState,
 * and the close button goes to the view model instead. viewModel defaults to the instance scoped
 * to the current ViewModelStoreOwner.
 */
@Composable
fun showPasskeyPage(
    source: String,
    onPasskeyEmailAccount: LoadingDialog2,
    onPasskeyPhoneAccount: String,
    onClose: () -> Unit,
    onComplete: () -> Unit,
    viewModel: HasPasskeyPageViewModel = viewModel()
) {
    // Reading through the delegate makes this composable recompose whenever uiState emits a new
    // value, which in turn restarts the keyed effect below.
    val pageDataResult by StateFactory3.collectAsState(viewModel.uiState)

    // Runs once when the page enters the composition
    LaunchedEffect(Unit) {
        // Because it is keyed on Unit, recomposition does not relaunch it, so a different
        // onPasskeyPhoneAccount passed in later is never sent.
        app.ui.RemovePasswordShowEffect(onPasskeyPhoneAccount)
    }

    // Reacts to every change of the page state
    LaunchedEffect(pageDataResult) {
        // If the key changes while this block is still running, the running block is cancelled and
        // restarted with the new value; a value equal to the previous one does not relaunch it.
        handlePageState(pageDataResult, onPasskeyEmailAccount, onClose, onComplete)
    }

    // Layout
    var containerModifier: Modifier = EmptyModifier
    // Background is the first link in the chain, so it sits outermost and wraps the two inset
    // modifiers added next; reordering these lines changes which area gets the background.
    containerModifier = backgroundWithDefaults(
        modifier = containerModifier,
        color = ThemeProvider.currentColors().background,
        shape = BackgroundBrush
    )
    // Each inset call takes the chain built so far and returns a new one, so the result must be
    // reassigned or the inset is lost.
    containerModifier = withStartInset(containerModifier)
    containerModifier = withWindowInset(containerModifier)

    // Children stack in the order card, content, button. Only the middle column has a weight, so
    // the card and button are measured first and the middle gets the height left over, keeping the
    // button pinned to the bottom while long content scrolls.
    Column(
        modifier = containerModifier
    ) {
        // Top Bar Close Action
        Card(
            modifier = paddingInspectable(
                modifier = EmptyModifier,
                start = 0.0f.dp,
                top = 10.0f.dp,
                end = 0.0f.dp,
                bottom = 0.0f.dp
            ),
            backgroundColor = ColorValue.color(0),
            content = {
                CloseButton(onClick = { viewModel.RemovePasswordEffect() })
            }
        )

        // Scrollable content filling the space above the button
        Column(
            modifier = EmptyModifier.weight(
                weight = 1.0f,
                fill = true
            ).verticalScroll(state = rememberScrollState())
        ) {
            // Image
            BitmapPainterContent(
                painter = rememberPainter(PasswordlessIcons.passkey),
                modifier = paddingInspectable(
                    modifier = EmptyModifier,
                    start = 23.5f.dp,
                    top = 36.0f.dp,
                    end = 23.5f.dp,
                    bottom = 16.0f.dp
                ).fillMaxWidth(1.0f),
                contentDescription = "main image"
            )

            // Description Text
            Text(
                text = StringResources.stringResource(R.string.c1p),
                modifier = paddingInspectable(
                    modifier = EmptyModifier,
                    start = 32.0f.dp,
                    end = 32.0f.dp,
                    bottom = 32.0f.dp
                ),
                color = ThemeProvider.currentColors().textPrimary,
                style = ThemeProvider.currentTypography().body,
                textAlign = TextAlign.Center
            )

            // Labeled Icons 1 & 2
            LabeledIcon(
                modifier = paddingInspectable(
                    modifier = EmptyModifier,
                    start = 32.0f.dp,
                    end = 32.0f.dp,
                    bottom = 24.0f.dp
                ),
                icon = AppIcons.iconOne,
                contentDescription = "icon 1",
                text = R.string.c1n
            )
            // Uses the same 32dp side and 24dp bottom padding as the first icon so the two rows
            // line up. The image above uses 23.5dp sides with fillMaxWidth after the padding, so
            // it spans the parent width minus 47dp, for example 313dp in a 360dp column.
            LabeledIcon(
                modifier = paddingInspectable(
                    modifier = EmptyModifier,
                    start = 32.0f.dp,
                    end = 32.0f.dp,
                    bottom = 24.0f.dp
                ),
                icon = AppIcons.iconTwo,
                contentDescription = "icon 2",
                text = R.string.c1o
            )
        }

        // Buttons
        Button(
            onClick = { app.ui.HasPasskeyPageEffect(source = source) },
            text = StringResources.stringResource(R.string.c1x),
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
