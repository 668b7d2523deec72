/*
 * Copies the first plane of the newest available image into a new byte array and passes it to the
 * camera session. Any exception drops that frame, and the image is still closed.
 */
package app.ui;

import android.media.Image;
import android.media.ImageReader;

import java.nio.ByteBuffer;

public final class ImageFrameListener implements ImageReader.OnImageAvailableListener {

    public final CameraSession frameSink;

    public ImageFrameListener(CameraSession cameraSession) {
        this.frameSink = cameraSession;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        Image image = null;
        try {
            // acquireLatestImage discards older queued images and can return null. The null case
            // then fails on getPlanes and is handled by the catch.
            image = imageReader.acquireLatestImage();
            Image.Plane firstPlane = image.getPlanes()[0];
            ByteBuffer buffer = firstPlane.getBuffer();

            // Only the remaining bytes of plane 0 are copied; other planes are ignored.
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);

            frameSink.handleFrame(data);
        } catch (Exception e) {
            // The frame is dropped; an acquired image is still closed below.
        } finally {
            // Closing returns the buffer to the reader; images left unclosed would use up the
            // reader's image limit.
            if (image != null) {
                image.close();
            }
        }
    }
}
