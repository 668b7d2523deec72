/*
 * Shows a passkey sign-in page. It starts sign-in once through PasskeyAuthSignInEffect, then draws
 * a header with a back button over a view of the view model's login state. While the state is
 * PasskeyLoginErrorState, a rotating spinner is shown. Once it becomes a PasskeyLoginUiState, its
 * fields are passed to onPasskeyAuth. The sign-in effect sets PasskeyLoginErrorState before it
 * resolves a credential, so the spinner appears while resolution is pending.
 */
package app.ui

import android.app.Activity
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ss.android.ugc.aweme.account.passwordless.leaked.PasskeyAuthPageViewModel

@Composable
internal fun PasskeyAuthPage(
    onBack: () -> Unit,
    onPasskeyAuth: (isSuccess: Boolean, token: String?) -> Unit,
    viewModel: PasskeyAuthPageViewModel = viewModel(),
) {
    val passkeyUiState = viewModel.loginState.collectAsState()
    // The safe cast yields null when the context is not an Activity; the effect then does nothing
    // and sign-in is never started.
    val activity = LocalContext.current as? Activity
    // Keyed on the activity and view model, so sign-in starts again only if one of them changes.
    LaunchedEffect(activity, viewModel) {
        PasskeyAuthSignInEffect(activity, viewModel)
    }
    // An alpha of zero makes the full-screen background transparent, so the box only positions its
    // children.
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0f)),
        contentAlignment = Alignment.Center,
    ) {
        HeaderBar(
            modifier = Modifier.padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp),
            shape = RoundedCornerShape(0),
        ) {
            BackButton(onClick = onBack)
        }
        val passkeyLoginStateValue = passkeyUiState.value
        // Any state other than these two shows just the header.
        if (passkeyLoginStateValue is PasskeyLoginErrorState) {
            // Spinner turns a full circle every second.
            val rotation = rememberInfiniteTransition().animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)),
            ).value
            // A 14dp spinner rotated by the animated angle, centred by the enclosing Box.
            AppIcon(
                IconSet.SPINNER,
                "spinner",
                Modifier.rotate(rotation),
                width = 14.dp,
                height = 14.dp,
            )
        } else if (passkeyLoginStateValue is PasskeyLoginUiState) {
            // This call runs once per state value, not on each recomposition.
            // reason is passed as isSuccess and message as token.
            LaunchedEffect(passkeyLoginStateValue) {
                onPasskeyAuth.invoke(
                    passkeyLoginStateValue.reason,
                    passkeyLoginStateValue.message
                )
            }
        }
    }
}
