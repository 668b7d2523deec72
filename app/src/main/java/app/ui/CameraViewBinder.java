/*
 * Contract for a component that is handed the camera view to bind.
 */
package app.ui;

import android.view.View;

public interface CameraViewBinder extends ComponentMarker {

    void bindView(View cameraView);
}
