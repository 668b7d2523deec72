/*
 * Encodes and decodes ListChangeModel, whose only known field is the int64 under tag 1. decode
 * gathers values into ListChangeModelBuilder and calls build, so input without tag 1 is rejected.
 * encode and encodedSize must count the same bytes. redact keeps the value and only drops unknown
 * fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ListChangeModelAdapter extends ProtoAdapter<ListChangeModel> {

    public ListChangeModelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ListChangeModel.class);
    }

    @Override
    public ListChangeModel decode(ProtoReader reader) throws IOException {
        ListChangeModelBuilder builder = new ListChangeModelBuilder();
        // The token must be passed back to endMessage once nextTag reports -1 at the message end.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: {
                    // A repeated tag 1 overwrites the earlier value, so the last one wins.
                    builder.listChangeType = ProtoAdapter.INT64.decode(reader);
                    break;
                }
                default: {
                    // Unknown tags are decoded with the raw adapter for their wire type and kept,
                    // so they are written back on re-encode.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
        reader.endMessage(token);
        // Throws when tag 1 never appeared.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, ListChangeModel value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.list_change_type);
        // Preserved unknown bytes follow the known field.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(ListChangeModel value) {
        // Must match encode's output length exactly, since it serves as the length prefix when
        // this message is nested.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.list_change_type)
                + value.unknownFields().size();
    }

    @Override
    public ListChangeModel redact(ListChangeModel value) {
        ListChangeModelBuilder builder = value.newBuilder();
        // There are no nested messages to redact, so only the unknown fields are removed.
        builder.clearUnknownFields();
        return builder.build();
    }
}
