/*
 * Exposes the camera button's feature status as LiveData, plus enabled and visible flags.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public interface CameraButtonConfig {
    LiveData<FeatureStatus> getFeatureStatusFlow();

    boolean isEnabled();

    boolean isVisible();
}
