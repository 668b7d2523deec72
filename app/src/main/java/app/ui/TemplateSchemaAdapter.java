/*
 * Decodes a TemplateSchemaMessage from protobuf, reading tag 1 as template and tag 2 as schema. It
 * also computes the encoded size of both strings plus unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TemplateSchemaAdapter extends ProtoAdapter {
    public TemplateSchemaAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, TemplateSchemaMessage.class);
    }

    public final void encode(ProtoWriter protoWriter, Object value) throws IOException {
    }

    public final Object decode(ProtoReader protoReader) throws IOException {
        TemplateSchemaMessage templateSchemaMessage = new TemplateSchemaMessage();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message. A field missing from the input stays null, and a
            // repeated one keeps its last value.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                templateSchemaMessage.template = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 2) {
                // Unknown tags are read by their wire type's adapter only to advance past them.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                templateSchemaMessage.schema = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return templateSchemaMessage;
    }

    public final int encodedSize(Object value) {
        TemplateSchemaMessage templateSchemaMessage = (TemplateSchemaMessage) value;
        // For example, a 200-byte template needs a two-byte length varint, so it costs 1 + 2 + 200
        // = 203.
        return ProtoAdapter.STRING.encodedSizeWithTag(2, templateSchemaMessage.schema) + ProtoAdapter.STRING.encodedSizeWithTag(1, templateSchemaMessage.template) + templateSchemaMessage.unknownFields().size();
    }
}
