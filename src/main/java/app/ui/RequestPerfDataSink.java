/*
 * PerfDataSink that encodes a PerfDataRequest once, in its constructor, and returns that payload;
 * start and stop do nothing.
 */
package app.ui;

import com.bytedance.scalpel.protos.PerfDataRequest;

public final class RequestPerfDataSink implements PerfDataSink {
    public final EncodedPayload payload;

    @Override
    public final EncodedPayload getPayload() {
        return this.payload;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }

    public RequestPerfDataSink(PerfDataRequest request) {
        EncodedPayload payload = new EncodedPayload();
        // The bytes are fixed at construction; getPayload returns this same EncodedPayload on
        // every call, and its public data field can still be reassigned.
        payload.data = request.encode();
        this.payload = payload;
    }
}
