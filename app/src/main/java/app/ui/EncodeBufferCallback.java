package app.ui;

import java.util.concurrent.ExecutionException;

/**
 * Per-buffer encoded-data callback: receives the encoded bytes, presentation
 * timestamp, size, and key-frame flag for one output frame.
 */
public interface EncodeBufferCallback {
    /**
     * EncodeCallbackRelay calls this with the arguments it received, and only when a target is
     * set.
     */
    void onEncodeBuffer(byte[] data, long pts, int size, boolean isSyncFrame)
            throws InterruptedException, ExecutionException;
}
