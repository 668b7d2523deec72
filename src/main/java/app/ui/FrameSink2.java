/*
 * Sink interface taking frame bytes with channel and camera type, plus per-request drop updates.
 */
package app.ui;

import java.nio.ByteBuffer;

/**
 * Callback for receiving frame data.
 */
public interface FrameSink2 extends CompletionListener {
    void onFrame(int dataChannel, int cameraType, ByteBuffer data);
    void onFrameUpdate(boolean isDrop, CropRequest request);
}
