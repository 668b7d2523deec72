/*
 * Encodes and decodes DynamicInfoMessage, whose only field is dynamic_info as string tag 1. decode
 * loops over tags between beginMessage and endMessage, and encodedSize must count exactly what
 * encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class DynamicInfoAdapter extends ProtoAdapter {
    public DynamicInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, DynamicInfoMessage.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        DynamicInfoMessage dynamicInfoMessage = new DynamicInfoMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // nextTag yields -1 once the message's bytes are used up, which ends the loop; other
            // tags are read and discarded.
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    dynamicInfoMessage.dynamic_info = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                return dynamicInfoMessage;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
        DynamicInfoMessage dynamicInfoMessage = (DynamicInfoMessage) value;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, dynamicInfoMessage.dynamic_info);
        protoWriter.writeBytes(dynamicInfoMessage.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        DynamicInfoMessage dynamicInfoMessage = (DynamicInfoMessage) value;
        // A null dynamic_info adds 0 bytes, while "hi" adds 1 key byte + 1 length byte + 2 = 4,
        // plus the length of unknownFields, which is 0 for a new message.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, dynamicInfoMessage.dynamic_info) + dynamicInfoMessage.unknownFields().size();
    }
}
