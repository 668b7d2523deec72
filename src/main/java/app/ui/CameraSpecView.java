/*
 * Contract for a camera component that takes a camera spec string and applies it, with readiness,
 * flash, facing and cover controls alongside.
 */
package app.ui;

import com.ss.android.vesdk.VECameraSettings;
import com.ss.android.vesdk.VEVideoEncodeSettings;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CameraSpecView extends ComponentMarker {
   void applyCameraSpec(String cameraSpec);

   LiveDataSourceAdapter<Boolean> observeReady();

   void setFlashEnabled(boolean enabled);

   boolean isFrontCamera();

   /**
    * Returns a camera settings builder callback paired with encode settings worked out for the
    * given spec.
    */
   Pair<Function1<VECameraSettings.Builder, Unit>, VEVideoEncodeSettings> buildEncodeSettings(String cameraSpec, VEVideoEncodeSettings settings);

   void hideCover();
}
