/*
 * Protobuf codec for MoltenFfiInstanceMsg2. decode reads both int64 tags, plus any unknown ones,
 * into a MoltenFfiInstanceMsgBuilder and calls build(), which fails if either tag is absent.
 * encode writes tag 1, then tag 2, then the retained unknown bytes, and encodedSize sums the same
 * three parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MoltenFfiInstanceMsgAdapter extends ProtoAdapter {
    public MoltenFfiInstanceMsgAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MoltenFfiInstanceMsg2.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        MoltenFfiInstanceMsgBuilder builder = new MoltenFfiInstanceMsgBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            switch (tag) {
                // If a tag repeats, the later value overwrites the earlier one.
                case 1: builder.typeId = ProtoAdapter.INT64.decode(reader); break;
                case 2: builder.instanceId = ProtoAdapter.INT64.decode(reader); break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    // Unknown tags are kept raw so re-encoding writes them back.
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        MoltenFfiInstanceMsg2 message = (MoltenFfiInstanceMsg2) value;
        ProtoAdapter.INT64.encodeWithTag(writer, 1, message.type_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, message.instance_id);
        writer.writeBytes(message.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        MoltenFfiInstanceMsg2 message = (MoltenFfiInstanceMsg2) value;
        // Each INT64 field costs one key byte plus its varint. A type_id of 1 takes 2 bytes, while
        // a negative value such as -1 takes 11, because int64 negatives always use the full
        // 10-byte varint.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, message.type_id)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, message.instance_id)
                + message.unknownFields().size();
    }

    @Override
    public final Object redact(Object value) {
        // Neither integer is redacted; only the unknown fields are dropped.
        MoltenFfiInstanceMsgBuilder builder = ((MoltenFfiInstanceMsg2) value).newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
