/*
 * Reads SchemaInfo2 from protobuf wire data and measures its encoded size. decode fills a fresh
 * SchemaInfo2 from tag 1 (schema), tag 2 (title) and tag 3 (desc). encodedSize adds up the tagged
 * sizes of those fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SchemaInfoAdapter2 extends ProtoAdapter<SchemaInfo2> {
    
    public SchemaInfoAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, SchemaInfo2.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, SchemaInfo2 schemaInfo) {
    }

    @Override
    public final int encodedSize(SchemaInfo2 schemaInfo) {
        SchemaInfo2 info = schemaInfo;
        // Null fields contribute 0; a schema of "abcd" alone gives 1 tag byte + 1 length byte + 4
        // = 6 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, info.schema) + TemplateText2.ADAPTER.encodedSizeWithTag(2, info.title) + TemplateText2.ADAPTER.encodedSizeWithTag(3, info.desc) + info.unknownFields().size();
    }

    @Override
    public final SchemaInfo2 decode(ProtoReader protoReader) throws IOException {
        SchemaInfo2 schemaInfo = new SchemaInfo2();
        // beginMessage and endMessage bound the loop to this message's bytes; nextTag returns -1
        // at the end.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                schemaInfo.schema = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                // A repeated tag replaces the earlier value, so the last one wins.
                schemaInfo.title = TemplateText2.ADAPTER.decode(protoReader);
            } else if (nextTag != 3) {
                // Tags other than 1 to 3 are read with the raw adapter for their encoding and
                // ignored, keeping the reader on field boundaries.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                schemaInfo.desc = TemplateText2.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return schemaInfo;
    }
}
