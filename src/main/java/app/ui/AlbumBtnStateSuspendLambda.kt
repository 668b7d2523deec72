/*
 * Keeps the album button state in step with the chat input: whenever the pan task state, the input
 * field state or the focus flag changes, it writes either a send button or an enabled scaling
 * button into the given flow.
 */
package app.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal fun DefaultCameraAndAlbumButtonAbility.getAlbumBtnState(
    state: MutableStateFlow<CameraButtonState>
) = vm.launch {
    // Without a chat input controller, the focus flag is a fixed false.
    combine(buttonConfig.getPanTaskState(), this@getAlbumBtnState.inputFieldState, chatInputController?.inputState ?: MutableStateFlow(false)) {
        panTaskState, inputFieldState, isFocus ->
            val currentText = inputFieldState.currentText
            // Null text never shows the send button, and empty text shows it only while focused,
            // then disabled. For example, "" with focus gives SendBtnUiState(false), while "hi"
            // gives SendBtnUiState(true).
            val showSendOrVoiceBtn = currentText != null && (currentText.isNotEmpty() || isFocus)

            state.value = when {
                    showSendOrVoiceBtn -> {
                        SendBtnUiState(!currentText.isNullOrEmpty())
                    }
                    panTaskState != null -> {
                        ScalingInputBtnUiState(enabled = true)
                    }
                    else -> {
                        ScalingInputBtnUiState(enabled = true)
                    }
            }
    }.collect()
}
