/*
 * Routes touch gestures to the two camera controllers. Pinches go through a ScaleGestureDetector
 * to PinchZoomListener3, and taps go through GestureDetector2 to TapGestureListener2. Both
 * listeners read this object's context, controllers and connected flag. Network callbacks update
 * connected, which gates double-tap handling.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

public final class CameraGestureController extends CameraGestureBase implements NetStateCallback {

    public final Context context;
    public boolean connected;
    public final CameraController5 cameraController5;
    public final CameraController4 cameraController4;
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector2 gestureDetector;

    public CameraGestureController(ActivityHost2 activity, CameraController5 cameraController5, CameraController4 cameraController4) {
        this.context = activity;
        this.cameraController5 = cameraController5;
        this.cameraController4 = cameraController4;
        // Starts connected, so double taps work before any network callback arrives.
        connected = true;

        scaleDetector = new ScaleGestureDetector(activity, new PinchZoomListener3(this));

        gestureDetector = new GestureDetector2(activity, new GestureDetector.SimpleOnGestureListener(), null);
        gestureDetector.setListener(new TapGestureListener2(this));
    }

    @Override
    public final void onNetStateChanged(boolean available) {
        connected = available;
    }
}
