/*
 * Turns the newest image from a single camera's reader into a frame and passes it to the owning
 * mode's onFrame, discarding any older queued images.
 */
package app.ui;

import android.media.Image;
import android.media.ImageReader;

import com.ss.android.ttvecamera.TECameraFrame;

public final class LatestImageListener implements ImageReader.OnImageAvailableListener {
    public final LatestImageReaderMode camera;

    public LatestImageListener(LatestImageReaderMode camera2) {
        camera = camera2;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        Image acquireLatestImage = imageReader.acquireLatestImage();
        if (acquireLatestImage == null) {
            return;
        }
        try {
            TECameraFrame frame = new TECameraFrame(acquireLatestImage.getWidth(), acquireLatestImage.getHeight(), System.currentTimeMillis() * 1000);
            // consumeFrameRequest refreshes the camera state only if a rotation change was flagged
            // since the last frame.
            frame.initYUVPlans(new FramePlanes(acquireLatestImage.getPlanes()), camera.camera.consumeFrameRequest(), camera.settings, camera.camera.getFacing());
            camera.onFrame(frame);
        } catch (Exception e) {
            // Exceptions are reported and not rethrown, and the finally block closes the image in
            // every case.
            ExceptionReporter.report(e);
        } finally {
            acquireLatestImage.close();
        }
    }
}
