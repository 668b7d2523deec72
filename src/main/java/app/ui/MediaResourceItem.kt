/*
 * Shows a full-size clickable card for a media resource that opens a centred popup. A visibility
 * flag and an Animatable progress value are remembered together. Both are handed to LambdaBase
 * whenever the flag changes and to MediaPickerContentLambda inside the popup.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Popup
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

@Composable
fun showMediaResourceCard(stickerId: Modifier, viewModel: SocialMediaPickerViewModel, mediaResource: SocMediaResource, item: () -> Unit) {
    val isVisible = remember { mutableStateOf(false) }
    // Starts at 0f, so nothing below is composed until its value is raised above zero.
    val animationProgress = remember { Animatable(0f) }

    // Restarts each time the flag flips, cancelling the previous run.
    LaunchedEffect(isVisible.value) {
        LambdaBase(animationProgress, item, isVisible)
    }

    if (animationProgress.value > 0f) {
        Box(
            modifier = stickerId
                .fillMaxSize()
                .clickable(
                    onClick = { isVisible.value = true }
                )
        ) {
            Popup(
                alignment = Alignment.Center,
                onDismissRequest = { isVisible.value = false }
            ) {
                MediaPickerContentLambda(mediaResource, animationProgress, viewModel, item, isVisible)
            }
        }
    }
}
