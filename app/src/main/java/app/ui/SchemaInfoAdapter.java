/*
 * Converts SchemaInfo to and from the protobuf wire format. Tag 1 is the schema string, and tags 2
 * and 3 are INT32 codes. decode loops over tags and assigns matching fields. encodedSize and
 * encode have to agree tag for tag, because a length prefix computed for an embedded SchemaInfo
 * must equal the bytes that encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SchemaInfoAdapter
extends ProtoAdapter<SchemaInfo> {

    public SchemaInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SchemaInfo.class);
    }

    @Override
    public int encodedSize(SchemaInfo schemaInfo) {
        // Null fields add 0. Example: schema_type 2 costs 2 bytes (key plus value), but
        // schema_type -1 costs 11, because INT32 writes a negative value as a 10-byte varint.
        return ProtoAdapter.STRING.encodedSizeWithTag( 1, schemaInfo.schema) +
               ProtoAdapter.INT32.encodedSizeWithTag(  2, schemaInfo.schema_type) +
               ProtoAdapter.INT32.encodedSizeWithTag(  3, schemaInfo.click_hot_area_type) +
               schemaInfo.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, SchemaInfo schemaInfo) throws IOException {
        ProtoAdapter.STRING.encodeWithTag( protoWriter, 1, schemaInfo.schema);
        ProtoAdapter.INT32.encodeWithTag(  protoWriter, 2, schemaInfo.schema_type);
        ProtoAdapter.INT32.encodeWithTag(  protoWriter, 3, schemaInfo.click_hot_area_type);
        // unknownFields starts empty, and decode leaves it empty, so on a decoded instance this
        // writes nothing.
        protoWriter.writeBytes(schemaInfo.unknownFields());
    }

    @Override
    public SchemaInfo decode(ProtoReader protoReader) throws IOException {
        SchemaInfo schemaInfo = new SchemaInfo();
        long m = protoReader.beginMessage();
        while (true) {
            int n = protoReader.nextTag();
            // nextTag gives -1 once this message's bytes are used up; a tag seen twice keeps its
            // last value.
            if (n == -1)
                break;
            switch (n) {
                case 1:
                    schemaInfo.schema = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    schemaInfo.schema_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 3:
                    schemaInfo.click_hot_area_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                default:
                    // Any other tag is decoded with the raw adapter for its wire type and thrown
                    // away, so the reader can continue past it.
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(protoReader);
            }
        }
        // Must receive the token from beginMessage so the reader resumes the enclosing message.
        protoReader.endMessage(m);
        return schemaInfo;
    }

}
