/*
 * Encodes a Wire message into a protobuf request body: the adapter writes the message into a
 * ProtoBuffer, and its bytes become a TypedByteArray labeled application/x-protobuf.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

public final class ProtoRequestConverter<T extends Message<T, ?>> implements BodyConverter {
    public final ProtoAdapter<T> adapter;
    /**
     * Parsed once and shared by every instance.
     */
    public static final MediaTypeFactory PROTOBUF_TYPE = MediaTypeFactory.parse("application/x-protobuf");

    public ProtoRequestConverter(ProtoAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object object) {
        ProtoBuffer buffer = new ProtoBuffer();
        // The object is cast unchecked to T, so a value of another message type only fails inside
        // encode.
        adapter.encode(buffer, (T) object);
        return new TypedByteArray(PROTOBUF_TYPE.mimeType, buffer.toByteArray());
    }
}
