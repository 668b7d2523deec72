/*
 * Builds the screen from which password removal is started. It reads the view model's state and
 * isEnable flows, runs PasskeyShowEffect once, and passes every state change to
 * NoPasskeyPageEffect. The PasskeyError and PasskeyRetryLimitReached states draw a NoPasskeyDialog
 * over the page. model.state is shared: the close button and the dialogs write PasskeyFailure into
 * it, and the remove button and the error dialog's confirm launch RemovePasswordCoroutine, which
 * writes the result back. Each write recomposes the page and restarts the effect keyed on state.
 */
package app.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ss.android.ugc.aweme.account.passwordless.leaked.NoPasskeyPageViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

/**
 * Dialog with a title and a single confirm button.
 */
@Composable
public fun NoPasskeyDialog(
    title: String,
    text: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
): Unit = Dialog(
    onDismissRequest = onDismiss,
    dismissOnClickOutside = false,
    title = title,
    confirmButton = {
        TextButton(
            onClick = onConfirm,
            text = {
                Text(text)
            },
        )
    },
)

/**
 * Password disable page.
 */
@Composable
public fun NoPasskeyPage(
    dialog: LoadingDialog,
    scene: String,
    onLoading: () -> Unit,
    onSuccess: () -> Unit,
    model: NoPasskeyPageViewModel = viewModel(),
): Unit {
    // Collected as Compose state, so each new value recomposes the page, which picks the dialog
    // below and restarts the effect keyed on state.
    val state by model.state.collectAsState()
    val isEnable by model.isEnable.collectAsState()
    // Null when the composition's context is not an Activity; in that case the activity?.run
    // blocks below skip the launch, so the remove actions do nothing.
    val activity = LocalContext.current as? Activity

    // Keyed on Unit, so it runs once when the page enters composition and later recompositions do
    // not restart it.
    LaunchedEffect(Unit) {
        PasskeyShowEffect(model = model, scene = scene)
    }

    // Keyed on state: each new value cancels the running effect and starts a new one, so every
    // change closes the loading dialog and runs the handling for the new state.
    LaunchedEffect(state) {
        NoPasskeyPageEffect(dialog = dialog, onSuccess = onSuccess, onLoading = onLoading, state = state)
    }

    // Only PasskeyError and PasskeyRetryLimitReached show a dialog. Writing PasskeyFailure removes
    // the dialog at the next recomposition, and the keyed effect then shows the face-recognition
    // error.
    when (state) {
        is PasskeyError -> {
            // Confirm retries the removal with the same call as the main button; dismissing moves
            // to PasskeyFailure.
            NoPasskeyDialog(
                title = StringRes.current(R.string.c15),
                text = StringRes.current(R.string.c17),
                onConfirm = {
                    activity?.run {
                        // Launched in viewModelScope rather than a composition scope, so leaving
                        // the page does not cancel the request; its result reaches the UI only
                        // through model.state.
                        model.viewModelScope.launch {
                            app.ui.RemovePasswordCoroutine()
                        }
                    }
                },
                onDismiss = {
                    model.state.value = PasskeyFailure
                },
            )
        }

        is PasskeyRetryLimitReached -> {
            // Both buttons lead to PasskeyFailure, so this dialog offers no retry.
            NoPasskeyDialog(
                title = StringRes.current(R.string.c14),
                text = StringRes.current(R.string.c18),
                onConfirm = {
                    model.state.value = PasskeyFailure
                },
                onDismiss = {
                    model.state.value = PasskeyFailure
                },
            )
        }

        else -> {
        }
    }

    Column(
        modifier = Modifier.background(MaterialTheme.colors.background).statusBarsPadding().navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The close button only sets PasskeyFailure, which the keyed effect turns into the
        // face-recognition error.
        NavBar(
            modifier = Modifier.padding(top = 10.dp),
            shape = RoundedCornerShape(0),
            content = {
                NavBarCloseButton(
                    onClick = {
                        model.state.value = PasskeyFailure
                    },
                )
            },
        )

        // weight(1f) gives this column all the height left between the nav bar and the bottom
        // controls, and verticalScroll lets taller content scroll while the switch and button stay
        // in view.
        Column(
            modifier = Modifier.background(MaterialTheme.colors.background).weight(1f).verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                rememberVectorPainter(PasswordlessIllustrations.MainImage),
                contentDescription = "main image",
                modifier = Modifier.padding(start = 23.5.dp, top = 36.dp, end = 23.5.dp, bottom = 16.dp).fillMaxWidth(),
            )

            Text(
                text = StringRes.current(R.string.c24),
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 16.dp),
                color = MaterialTheme.colors.textTertiary,
                style = MaterialTheme.typography.head1,
                textAlign = TextAlign.Center,
            )

            Text(
                text = LinkTextBuilder.build(
                    StringRes.current(R.string.c1y),
                    StringRes.current(R.string.c1r),
                ),
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 32.dp),
                color = MaterialTheme.colors.textTertiary,
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center,
            )

            PasskeyChip(
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 20.dp),
                iconVer = PasswordlessIcons.MobileOfflineLine,
                contentDescription = "icon 1",
                textRes = R.string.c1z,
            )

            PasskeyChip(
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 20.dp),
                iconVer = PasswordlessIcons.LockLine,
                contentDescription = "icon 2",
                textRes = R.string.c20,
            )

            // The 10dp bottom padding plus the switch row's 10dp top padding gives the same 20dp
            // gap as between the chips.
            PasskeyChip(
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 10.dp),
                iconVer = PasswordlessIcons.UserBadgeLine,
                contentDescription = "icon 3",
                textRes = R.string.c21,
            )
        }

        Row(
            modifier = Modifier.padding(start = 32.dp, top = 10.dp, end = 32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Flips the flow's current value instead of using the callback argument; the button
            // below is enabled only while this value is true.
            Switch(
                checked = isEnable,
                onCheckedChange = {
                    model.isEnable.value = !model.isEnable.value
                },
                style = SwitchStyle.Checkmark,
            )

            Text(
                text = StringRes.current(R.string.c23),
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colors.textPrimary,
                style = MaterialTheme.typography.title3,
                textAlign = TextAlign.Left,
            )
        }

        // Starts the same removal as the error dialog's confirm; the result comes back through
        // model.state.
        Button(
            onClick = {
                activity?.run {
                    model.viewModelScope.launch {
                        app.ui.RemovePasswordCoroutine()
                    }
                }
            },
            text = StringRes.current(R.string.c22),
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 12.dp).fillMaxWidth(),
            enabled = isEnable,
            style = PasskeyButtonDefaults.style(),
        )
    }
}
