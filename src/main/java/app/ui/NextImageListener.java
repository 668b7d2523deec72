/*
 * Turns each image from a single camera's reader into a frame and passes it to the owning mode's
 * onFrame, taking images in queue order so each buffered image is delivered.
 */
package app.ui;

import android.media.Image;
import android.media.ImageReader;

import com.ss.android.ttvecamera.TECameraFrame;

public final class NextImageListener implements ImageReader.OnImageAvailableListener {
    public final ImageReaderMode camera;

    public NextImageListener(ImageReaderMode camera2) {
        camera = camera2;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        Image acquireNextImage = imageReader.acquireNextImage();
        if (acquireNextImage == null) {
            return;
        }
        TECameraFrame frame = new TECameraFrame(acquireNextImage.getWidth(), acquireNextImage.getHeight(), System.currentTimeMillis() * 1000);
        // consumeFrameRequest refreshes the camera state only after a flagged rotation change.
        frame.initYUVPlans(new FramePlanes(acquireNextImage.getPlanes()), camera.camera.consumeFrameRequest(), camera.settings, camera.camera.getFacing());
        camera.onFrame(frame);
        // The image is closed only after onFrame returns.
        acquireNextImage.close();
    }
}
