package app.ui;

/**
 * Exposes the camera button state and the album button UI state to observers.
 */
public interface CameraButtonStateSource {
    ValueState<CameraButtonState> getCameraState();

    ValueState<ScalingInputBtnUiState> getButtonUiState();
}
