/*
 * Decodes a KeyValueMessage from protobuf, taking tag 1 as key and tag 2 as value. It also
 * computes the encoded size of both strings plus unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class KeyValueAdapter extends ProtoAdapter {
    public KeyValueAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, KeyValueMessage.class);
    }

    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        KeyValueMessage keyValueMessage = new KeyValueMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag gives -1 once this message is exhausted. If a key or value is sent twice,
            // the last one is kept.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                keyValueMessage.key = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                keyValueMessage.value = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return keyValueMessage;
    }

    public final int encodedSize(Object obj) {
        KeyValueMessage keyValueMessage = (KeyValueMessage) obj;
        // For example, key "k" with value null costs 1 key byte + 1 length byte + 1 data byte,
        // plus 0 for the null value, so 3.
        return ProtoAdapter.STRING.encodedSizeWithTag(2, keyValueMessage.value) + ProtoAdapter.STRING.encodedSizeWithTag(1, keyValueMessage.key) + keyValueMessage.unknownFields().size();
    }
}
