/*
 * Exposes the camera and album button states for a chat input as lazily created state flows. The
 * album flow, on first access, starts getAlbumBtnState through vm. That keeps it updated from the
 * pan task state, inputFieldState and the focus state of chatInputController.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DefaultCameraAndAlbumButtonAbility(
    val vm: CoroutineContextHolder,
    val buttonConfig: CameraButtonConfig,
    val inputFieldAbility: IInputFieldAbility,
    internal val chatInputController: ChatInputController?,
    private val cameraConfig: EffectListProvider2
) : CameraButtonStateSource {

    private val cameraButtonState by lazy {
        MutableStateFlow(ScalingInputBtnUiState(enabled = true))
    }

    /**
     * The first read of getAlbumButtonState starts the collection, so no update happens before
     * then. Later reads reuse the same flow without launching again.
     */
    private val albumButtonState by lazy {
        MutableStateFlow<CameraButtonState>(ScalingInputBtnUiState(true))
            .also { getAlbumBtnState(it) }
    }

    internal val inputFieldState by lazy {
        MutableStateFlow(InputFieldUiState())
    }

    private val defaultState by lazy {
        StateFlowSymbols.of(ScalingInputBtnUiState(enabled = true))
    }

    override fun getCameraState(): StateFlow<ScalingInputBtnUiState> {
        return cameraButtonState
    }

    override fun getAlbumButtonState(): StateFlow<CameraButtonState> {
        return albumButtonState
    }
}
