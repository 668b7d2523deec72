/*
 * Holds a decoded response chunk with an integer code, a message string, a nested CheckoutInfo
 * payload and a chunk index. ChunkResponseAdapter reads it from protobuf bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ChunkResponse extends Message<ChunkResponse, ChunkResponseBuilder> {
    public static final ProtoAdapter<ChunkResponse> ADAPTER = new ChunkResponseAdapter();
    public Integer chunk_index;
    public Integer code;
    public CheckoutInfo data;
    public String message;

    public ChunkResponse() {
        // The message starts with no unknown fields. The adapter creates it empty and then assigns
        // each field as its tag is read.
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public ChunkResponseBuilder newBuilder() {
        return newChunkResponseBuilder();
    }

    public ChunkResponseBuilder newChunkResponseBuilder() {
        return null;
    }

}
