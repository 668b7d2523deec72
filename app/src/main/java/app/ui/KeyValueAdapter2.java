/*
 * Converts KeyValue to and from protobuf bytes with Wire: encodedSize and encode treat key as
 * string field 1 and value as string field 2, then add the stored unknown-field bytes, and decode
 * reads fields until the message ends.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class KeyValueAdapter2 extends ProtoAdapter<KeyValue> {
    public KeyValueAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, KeyValue.class);
    }

    public final int encodedSize(KeyValue p1) {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // A null string adds 0; key "ab" adds 4 bytes: one tag byte, one length byte and two UTF-8
        // bytes.
        return protoAdapter.encodedSizeWithTag(1, p1.key) + protoAdapter.encodedSizeWithTag(2, p1.value) + p1.unknownFields().size();
    }

    public final void encode(ProtoWriter p1, KeyValue p2) throws IOException {
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(p1, 1, p2.key);
        protoAdapter.encodeWithTag(p1, 2, p2.value);
        p1.writeBytes(p2.unknownFields());
    }

    public final KeyValue decode(ProtoReader p1) throws IOException {
        KeyValue keyValue = new KeyValue();
        long beginMessage = p1.beginMessage();
        while (true) {
            int nextTag = p1.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    // Any other tag is read with the adapter for its wire type and the value is
                    // dropped, so unknown fields are skipped.
                    p1.peekFieldEncoding().rawProtoAdapter().decode(p1);
                } else {
                    keyValue.value = ProtoAdapter.STRING.decode(p1);
                }
            } else {
                keyValue.key = ProtoAdapter.STRING.decode(p1);
            }
        }
        p1.endMessage(beginMessage);
        return keyValue;
    }
}
