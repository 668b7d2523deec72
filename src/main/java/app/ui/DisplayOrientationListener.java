/*
 * Turns OrientationEventListener degree readings into one of 0, 90, 180 or 270 and passes that
 * value to a RotationCallback as a float.
 */
package app.ui;

import android.content.Context;
import android.view.OrientationEventListener;

public final class DisplayOrientationListener extends OrientationEventListener {
    public final RotationCallback callback;

    public DisplayOrientationListener(Context context, RotationCallback rotationCallback) {
        super(context);
        this.callback = rotationCallback;
    }

    // Snaps the orientation in degrees to the nearest quarter turn.
    @Override
    public final void onOrientationChanged(int orientation) {
        // Readings of 45 or less, above 315, or negative (such as the unknown-orientation value
        // -1) become 0; for example 30 and 330 give 0, 135 gives 90, 136 gives 180, 225 gives 180
        // and 226 gives 270.
        if (orientation > 45 && orientation <= 315) {
            if (46 <= orientation) {
                if (orientation < 136) {
                    orientation = 90;
                } else if (orientation < 226) {
                    orientation = 180;
                } else {
                    orientation = 270;
                }
            }
        } else {
            orientation = 0;
        }
        callback.onRotation((float) orientation);
    }
}
