/*
 * Bridges the SDK's compressed-buffer callback to an EncodeListener: each onCompressBuffer call is
 * forwarded as onEncodeBuffer with the same data, timestamp, size and sync-frame flag.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEncodeListenerWrapper;

import java.util.concurrent.ExecutionException;

/**
 * Adapts an {@link EncodeListener} into the SDK's {@link NLEEncodeListenerWrapper}.
 */
public final class EncodeListenerAdapter extends NLEEncodeListenerWrapper {

    public final EncodeListener callback;

    /**
     * Takes the relay, which itself tolerates a missing downstream callback.
     */
    public EncodeListenerAdapter(EncodeCallbackRelay callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompressBuffer(byte[] data, long pts, int size, boolean isSyncFrame)
            throws InterruptedException, ExecutionException {
        callback.onEncodeBuffer(data, pts, size, isSyncFrame);
    }
}
