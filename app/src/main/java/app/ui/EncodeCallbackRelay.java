/*
 * Relays encoded output frames to an EncodeBufferCallback, passing every argument through
 * unchanged; with a null target each call does nothing.
 */
package app.ui;

import java.util.concurrent.ExecutionException;

/**
 * Forwards encoded buffers to an {@link EncodeBufferCallback}, if one is set.
 */
public final class EncodeCallbackRelay implements EncodeListener {

    public final EncodeBufferCallback target;

    public EncodeCallbackRelay(EncodeBufferCallback target) {
        this.target = target;
    }

    @Override
    public final void onEncodeBuffer(byte[] data, long pts, int size, boolean isSyncFrame)
            throws InterruptedException, ExecutionException {
        EncodeBufferCallback delegate = target;
        // A null target is allowed here: the frame is dropped and no exception is raised.
        if (delegate != null) {
            delegate.onEncodeBuffer(data, pts, size, isSyncFrame);
        }
    }
}
