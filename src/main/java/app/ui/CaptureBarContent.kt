package app.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

/** Capture button sized to the action area, drawn at half opacity while isAiLiveSwitchOn() is true. */
class CaptureBarContent(
    private val actionsWidth: Float,
    private val actionsHeight: Float,
    private val model: SocialMediaPickerViewModel
) {
    @Composable
    operator fun invoke(scope: Any?) {
        // Alpha only dims the drawing; the button stays clickable while the switch is on.
        val alpha = if (model.isAiLiveSwitchOn()) { 0.5f } else { 1f }
        // actionsWidth and actionsHeight are read as dp values.
        val modifier = Modifier.width(actionsWidth.dp).height(actionsHeight.dp).alpha(alpha)

        val cameraButtonClick = {
            model.cameraButtonTrigger()
        }

        // Passed as onLongClick; CaptureButton runs it on a long press.
        val cameraWithRecordingClick = {
            model.cameraButtonTrigger(withRecording = true)
        }

        CaptureButton(
            modifier = modifier,
            onClick = cameraButtonClick,
            onLongClick = cameraWithRecordingClick
        )
    }
}
