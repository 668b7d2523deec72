/*
 * Declares one callback that receives a single frame as a byte array.
 */
package app.ui;

public interface FrameDataCallback {
    void onFrame(byte[] data);
}
