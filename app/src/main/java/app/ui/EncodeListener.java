package app.ui;

import java.util.concurrent.ExecutionException;

/**
 * Encoded-buffer callback with the same shape as {@link EncodeBufferCallback}.
 */
public interface EncodeListener {
    /**
     * EncodeListenerAdapter forwards each compressed buffer here with its arguments unchanged.
     */
    void onEncodeBuffer(byte[] data, long pts, int size, boolean isSyncFrame)
            throws InterruptedException, ExecutionException;
}
