package app.ui;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Turns sensor angles into two states, 2 for angles within 45 degrees of 90 or 270 and 1
 * otherwise, and tells the device-info module only when the state changes.
 */
public final class DeviceOrientationListener extends OrientationEventListener {
    public final DeviceInfoModule deviceInfo;
    public int orientationState;

    public DeviceOrientationListener(Context context, DeviceInfoModule deviceInfo2) {
        super(context);
        this.deviceInfo = deviceInfo2;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int angle) {
        int i;
        // -1 means the angle is unknown, so the stored state is left as it was.
        if(angle == -1){
            return;
        }
        if(45 <= angle && angle < 135) {
            i = 2;
        } else {
            if((225 <= angle && angle < 315)) {
                i = 2;
            } else {
                i = 1;
            }
        }
        // The state starts at 0, so the first known angle always fires; e.g. 100 gives 2, then 200
        // gives 1 and fires again.
        if(i != this.orientationState){
            this.orientationState = i;
            this.deviceInfo.dispatchEvent(EventType17.OnOrientation, null);
        }
    }
}
