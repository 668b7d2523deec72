/*
 * InputStream over a ByteBuffer holding a resource's bytes, tied to its request and, once bound,
 * to its response. Reads record when streaming started. Close reports that time to the response's
 * tracer, finishes the tracer and releases the response. openStream hands out fresh streams over
 * the same bytes for other requests.
 */
package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ResourceStream extends InputStream implements StreamProvider, RequestBindable {
    public ResourceResponse3 response;
    public final GeckoRequest request;
    public final ByteBuffer buffer;
    public boolean closed;
    public Long startTime;

    public ResourceStream(ByteBuffer byteBuffer, GeckoRequest request) {
        this.buffer = byteBuffer;
        this.request = request;
    }

    @Override // app.ui.RequestBindable
    public final void bindResponse(ResourceResponse3 resourceResponse3) {
        ParamBundle tracer;
        FetchTask3<?> listeners = resourceResponse3.request.listeners;
        if (!(listeners == null || (tracer = listeners.tracer) == null)) {
            // The tracer is told that a response was bound before the field is set.
            tracer.onStreamBound();
        }
        this.response = resourceResponse3;
    }

    @Override // app.ui.StreamProvider
    public final InputStream openStream(GeckoRequest request) {
        // duplicate shares the bytes but keeps its own position, so each opened stream starts at 0
        // without moving this one.
        ByteBuffer duplicate = this.buffer.duplicate();
        ((Buffer) duplicate).position(0);
        return new ResourceStream(duplicate, request);
    }

    @Override // java.io.InputStream
    public final int available() {
        GeckoRequest currentRequest = this.request;
        boolean z = false;
        if (currentRequest != null && currentRequest.optimizeStreamForWeb) {
            z = true;
        }
        // In web-optimised mode the reported count is at least 2. For example, 1 remaining byte
        // reports 2; otherwise the true remaining count is returned.
        if (z) {
            int remaining = this.buffer.remaining();
            if (remaining < 2) {
                return 2;
            }
            return remaining;
        }
        return this.buffer.remaining();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        ParamBundle tracer;
        // The unlocked check is a fast path. The recheck under the lock lets only one caller run
        // the close work.
        if (this.closed) {
            return;
        }
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
        }
        ResourceResponse3 currentResponse = this.response;
        GeckoRequest responseRequest = currentResponse != null ? currentResponse.request : null;
        if (responseRequest != null) {
            FetchTask3<?> listeners = responseRequest.listeners;
            if (!(listeners == null || (tracer = listeners.tracer) == null)) {
                Long l = this.startTime;
                // If nothing was ever read, the stage is stamped with the time of closing.
                tracer.recordStage(l != null ? l.longValue() : System.currentTimeMillis(), "stream");
                tracer.finish();
                ResourceResponse3 boundResponse = this.response;
                if (boundResponse != null) {
                    // The response is released and dropped only when a tracer exists.
                    boundResponse.release();
                }
                this.response = null;
            }
        }
        super.close();
    }

    @Override // java.io.InputStream
    public final int read() {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        Long startTime2 = this.startTime;
        // The start time is stamped on the first read that returns data and is kept after that.
        if (startTime2 == null) {
            startTime2 = Long.valueOf(System.currentTimeMillis());
        }
        this.startTime = startTime2;
        // Masking keeps the value in 0–255, so a byte 0xFF is not returned as -1.
        return this.buffer.get() & 0xFF;
    }

    @Override // java.io.InputStream
    public final int read(byte[] target, int offset, int length) {
        Long startTime2 = this.startTime;
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        if (startTime2 == null) {
            startTime2 = Long.valueOf(System.currentTimeMillis());
        }
        this.startTime = startTime2;
        int remaining = this.buffer.remaining();
        // Copies at most what remains. For example, length 100 with 40 bytes left reads 40.
        if (length <= remaining) {
            remaining = length;
        }
        this.buffer.get(target, offset, remaining);
        return remaining;
    }
}
