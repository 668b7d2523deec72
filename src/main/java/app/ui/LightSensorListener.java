/*
 * Sensor listener that turns each reading into a below-threshold flag on the camera view state's
 * flash settings, comparing it against a brightness setting from an experiment; accuracy changes
 * are ignored.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarAddFlashToCreationExperiment;
import com.ss.android.ugc.aweme.socialavatar.view.SocialAvatarCameraActivity;
import com.ss.android.ugc.aweme.socialavatar.viewmodel.BaseSocialAvatarCreationVM;

public final class LightSensorListener implements SensorEventListener {
    public final SocialAvatarCameraActivity activity;

    public LightSensorListener(SocialAvatarCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // Only the first value of the event is used, so the event must carry at least one value.
        float f = sensorEvent.values[0];
        BaseSocialAvatarCreationVM creationViewModel = this.activity.getCreationViewModel();
        creationViewModel.getClass();
        SocialAvatarAddFlashToCreationExperiment.instance.getClass();
        // Only strictly lower readings count: if the setting were 10 and the reading 4.0, lt is
        // true, while a reading of exactly 10 gives false.
        boolean lt = f < ((Number) SocialAvatarAddFlashToCreationExperiment.brightnessSetting.getValue()).floatValue();
        ValueHolder7 valueHolder7 = creationViewModel.getGenerateResult();
        // Retry until the updated flash state is swapped in atomically.
        while (true) {
            Object value = valueHolder7.getValue();
            SocialAvatarCameraViewState socialAvatarCameraViewState = (SocialAvatarCameraViewState) value;
            FlashState flashState = socialAvatarCameraViewState.flashState;
            FlashMode mode = flashState.mode;
            boolean enabled = flashState.enabled;
            flashState.getClass();
            // The new FlashState keeps the current mode and enabled values and replaces only the
            // third field; when the compare-and-set loses, the loop rereads the state and
            // rebuilds.
            if (valueHolder7.compareAndSet(value, SocialAvatarCameraViewState.copy$default(socialAvatarCameraViewState, false, null, new FlashState(mode, enabled, lt), 3))) {
                return;
            }
        }
    }
}
