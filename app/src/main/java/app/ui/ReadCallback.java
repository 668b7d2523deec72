/*
 * Finishes an asynchronous read: it copies the bytes the file system returned into the caller's
 * buffer starting at offset, Base64-encodes the buffer and sends it, with the copied count, to the
 * script under callbackId.
 */
package app.ui;

import android.util.Base64;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReadCallback extends Lambda implements Function1 {
    /**
     * Caller-supplied destination; bytes outside the copied range keep their old values.
     */
    public final byte[] buffer;
    public final int offset;
    public final FsBridge fsBridge;
    public final int callbackId;

    public ReadCallback(byte[] buffer, int offset, FsBridge fsBridge, int callbackId) {
        super(1);
        this.buffer = buffer;
        this.offset = offset;
        this.fsBridge = fsBridge;
        this.callbackId = callbackId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte[] bytes = (byte[]) obj;
        int capacity = this.buffer.length;
        int i = this.offset;
        int remaining = capacity - i;
        int safeRemaining = remaining > 0 ? remaining : 0;
        // Example: a 16-byte buffer, offset 12 and 10 read bytes give room 4, so 4 bytes land at
        // 12..15 and bytesRead is 4. An offset at or past the end gives zero room, so nothing is
        // copied.
        int leadLen = Math.min(safeRemaining, bytes.length);
        if (leadLen > 0) {
            System.arraycopy(bytes, 0, this.buffer, i, leadLen);
        }
        // The whole buffer is encoded, not only the copied part.
        String data = Base64.encodeToString(this.buffer, Base64.NO_WRAP);
        // The same payload is filed under both data and arrayBuffer, and the count under both
        // bytesRead and readBytes.
        FileOpCallbackData response = ResponseFactory.success(null, MapsKt.mapOf(new Pair[]{new Pair("data", data), new Pair("arrayBuffer", data), new Pair("bytesRead", Integer.valueOf(leadLen)), new Pair("readBytes", Integer.valueOf(leadLen))}));
        this.fsBridge.host.responder.respond(this.callbackId, response.toJsResponse());
        return Unit.INSTANCE;
    }
}
