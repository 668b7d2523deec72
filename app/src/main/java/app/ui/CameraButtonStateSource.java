/*
 * Publishes the camera button state and the scaling input button UI state as LiveData.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public interface CameraButtonStateSource {
    LiveData<CameraButtonState> getCameraState();

    LiveData<ScalingInputBtnUiState> getButtonUiState();
}
