/*
 * Reports surface creation to the phone-as-camera widget's data channel, ignoring surface changes
 * and destruction.
 */
package app.ui;

import android.view.SurfaceHolder;

import com.bytedance.android.livesdk.dataChannel.LivePhoneAsCameraSurfaceCreatedEvent;
import com.bytedance.android.livesdk.game.broadcast.widget.PhoneAsCameraSurfaceWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PhoneCameraSurfaceCallback implements SurfaceHolder.Callback {
    public final PhoneAsCameraSurfaceWidget widget;

    public PhoneCameraSurfaceCallback(PhoneAsCameraSurfaceWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The type is read from the widget's LL field at the moment the surface appears.
        CameraStateProvider connectionType = this.widget.LL;
        // Only WIRED posts LivePhoneAsCameraSurfaceCreatedEvent through bG2; WIRELESS or null
        // types, or a null data channel, send nothing.
        if (connectionType == CameraStateProvider.WIRED) {
            DataChannel dataChannel = this.widget.dataChannel;
            if (dataChannel != null) {
                dataChannel.bG2(LivePhoneAsCameraSurfaceCreatedEvent.class);
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
