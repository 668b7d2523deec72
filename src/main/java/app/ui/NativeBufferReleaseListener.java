/*
 * Recycles one fixed GeometryBuffer into its TexturePool when notified.
 */
package app.ui;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

public final class NativeBufferReleaseListener implements BufferListener {
    public final TexturePool pool;
    public final GeometryBuffer buffer;

    @Override
    public final void onBufferReady(VideoFrame.Buffer buffer) {
        this.pool.recycle(this.buffer);
    }

    public NativeBufferReleaseListener(TexturePool pool, GeometryBuffer byteBuffer) {
        this.pool = pool;
        this.buffer = byteBuffer;
    }
}
