/*
 * Contract for a component holding a CameraViewVisibilityState: read it as a ValueState, set or
 * update it by selector, and fold it into a RecordViewModelState.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.record.viewmodel.RecordViewModelState;

public interface CameraVisibilityStore extends ComponentMarker {
    ValueState<CameraViewVisibilityState> getVisibility();

    RecordViewModelState reduce(RecordViewModelState recordViewModelState);

    void setVisibility(CameraViewVisibilityState cameraViewVisibilityState);

    void updateVisibility(StateSelector<CameraViewVisibilityState, Boolean> stateSelector, boolean z);
}
