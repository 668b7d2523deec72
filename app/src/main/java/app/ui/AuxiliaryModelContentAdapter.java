/*
 * Reads and writes AuxiliaryModelContentMessage as protobuf wire bytes with one string field under
 * tag 1. decode walks the fields until the reader reports the end, encode writes the string and
 * then the message's unknownFields bytes, and encodedSize must add up exactly the bytes encode
 * writes.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class AuxiliaryModelContentAdapter extends ProtoAdapter {
    public AuxiliaryModelContentAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AuxiliaryModelContentMessage.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        AuxiliaryModelContentMessage auxiliaryModelContentMessage = new AuxiliaryModelContentMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    // Any tag other than 1 is read with the adapter for its wire encoding and
                    // dropped, so the result's unknownFields stays the empty value its constructor
                    // set.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    auxiliaryModelContentMessage.auxiliary_model_content = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return auxiliaryModelContentMessage;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        AuxiliaryModelContentMessage auxiliaryModelContentMessage = (AuxiliaryModelContentMessage) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, auxiliaryModelContentMessage.auxiliary_model_content);
        protoWriter.writeBytes(auxiliaryModelContentMessage.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        AuxiliaryModelContentMessage auxiliaryModelContentMessage = (AuxiliaryModelContentMessage) obj;
        // For auxiliary_model_content "abc" this is 1 key byte (tag 1, length-delimited) + 1
        // length byte + 3 bytes = 5; a null field adds 0, as encode then writes nothing.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, auxiliaryModelContentMessage.auxiliary_model_content) + auxiliaryModelContentMessage.unknownFields().size();
    }
}
