/*
 * Codec for ContextInfo, a message with no known fields: decoding reads past and drops every
 * field, and encoding writes only the stored unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ContextInfoAdapter extends ProtoAdapter {
    public ContextInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ContextInfo.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        Object object = new ContextInfo();
        // The token from beginMessage goes back to endMessage after the loop, so the reader leaves
        // this nested message exactly at its end.
        long l = protoReader.beginMessage();
        while (protoReader.nextTag() != -1) {
            // Each field, whatever its tag, is read with the adapter for its wire encoding only to
            // skip it; nothing is kept.
            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
        }
        protoReader.endMessage(l);
        return object;
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object object) throws IOException {
        protoWriter.writeBytes(((Message)object).unknownFields());
    }

    @Override
    public final int encodedSize(Object object) {
        // Matches encode, which writes just these bytes.
        return ((Message)object).unknownFields().size();
    }
}
