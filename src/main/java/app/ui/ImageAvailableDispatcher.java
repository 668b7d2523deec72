/*
 * Per-lens image listener for multi-camera capture: each instance is bound to one map entry whose
 * Integer key identifies the lens. It wraps every image from its reader in a frame and passes that
 * frame to the consumer registered under the same key.
 */
package app.ui;

import android.media.Image;
import android.media.ImageReader;

import com.ss.android.ttvecamera.TECameraFrame;

import java.util.Map;

public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener {
    public final MultiCameraImageMode owner;
    public final Map.Entry entry;

    public ImageAvailableDispatcher(MultiCameraImageMode dispatcher, Map.Entry entry2) {
        owner = dispatcher;
        entry = entry2;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        Image acquireNextImage = imageReader.acquireNextImage();
        if (acquireNextImage == null) {
            return;
        }
        // Timestamp is in microseconds, wall-clock milliseconds times 1000; for example 1500 ms
        // becomes 1500000.
        TECameraFrame frame = new TECameraFrame(acquireNextImage.getWidth(), acquireNextImage.getHeight(), System.currentTimeMillis() * 1000);
        // The key is passed both to getCurrentState, which ignores it in the base class, and as
        // the frame's lens argument.
        frame.initYUVPlans(new FramePlanes(acquireNextImage.getPlanes()), owner.camera.getCurrentState((Integer) entry.getKey()), owner.settings, (Integer) entry.getKey());
        // Frames for a key with no consumer are dropped.
        if (owner.frameConsumers.get(entry.getKey()) != null) {
            owner.frameConsumers.get(entry.getKey()).consume(frame);
        }
        // Closing returns the buffer to the reader, which can hold only a limited number of open
        // images.
        acquireNextImage.close();
    }
}
