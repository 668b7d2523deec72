/*
 * Sizes and decodes EncryptedElements in protobuf wire form: tag 1 holds each MaskedCode as a
 * separate length-delimited entry, and tag 2 holds the rsa_pub_key string. decode loops over tags
 * until the message ends, appending list entries in wire order and overwriting the key, so its
 * last value wins.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class EncryptedElementsAdapter extends ProtoAdapter<EncryptedElements> {
    public EncryptedElementsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, EncryptedElements.class);
    }

    @Override
    public int encodedSize(EncryptedElements encryptedElements) {
        // Each list element counts its own key and length prefix, and a null key string counts 0.
        return MaskedCode.ADAPTER.asRepeated().encodedSizeWithTag(1, encryptedElements.elems) + ProtoAdapter.STRING.encodedSizeWithTag(2, encryptedElements.rsa_pub_key) + encryptedElements.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, EncryptedElements encryptedElements) {
    }

    @Override // com.squareup.wire.ProtoAdapter
    public EncryptedElements decode(ProtoReader protoReader) {
        EncryptedElements encryptedElements = new EncryptedElements();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return encryptedElements;
            } else if (nextTag == 1) {
                encryptedElements.elems.add(MaskedCode.ADAPTER.decode(protoReader));
            } else if (nextTag != 2) {
                // Other tags are read and discarded so the next key lines up.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                encryptedElements.rsa_pub_key = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }
}
