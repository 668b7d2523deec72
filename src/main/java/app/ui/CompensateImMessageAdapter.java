/*
 * Converts CompensateImMessage to and from the protobuf wire format. encodedSize and encode handle
 * tag 1 (the type enum), then tag 2 (the bytes), then the retained unknown fields. decode reads
 * tags in any order into a CompensateImMessageBuilder and then builds. encodedSize must stay in
 * step with encode, because the writer uses that size as the length prefix of a nested message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CompensateImMessageAdapter extends ProtoAdapter<CompensateImMessage> {
    public CompensateImMessageAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CompensateImMessage.class);
    }

    @Override
    public final int encodedSize(CompensateImMessage value) {
        return CompensateImType.ADAPTER.encodedSizeWithTag(1, value.compensate_type) + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.message) + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, CompensateImMessage value) {
        CompensateImType.ADAPTER.encodeWithTag(writer, 1, value.compensate_type);
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.message);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final CompensateImMessage decode(ProtoReader reader) {
        CompensateImMessageBuilder builder = new CompensateImMessageBuilder();
        // beginMessage returns a token that endMessage needs in order to check that exactly this
        // message's bytes were consumed; nextTag yields -1 once they are exhausted.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            int tag = nextTag;
            if (nextTag != -1) {
                switch (tag) {
                    case 1:
                        try {
                            // If tag 1 appears more than once, the last value read wins.
                            builder.compensateType = CompensateImType.ADAPTER.decode(reader);
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                            break;
                        }
                    case 2:
                        builder.message = ProtoAdapter.BYTES.decode(reader);
                        break;
                    default:
                        // Other tags are read with the raw adapter for their wire encoding and
                        // stored as unknown fields instead of being dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override
    public final CompensateImMessage redact(CompensateImMessage value) {
        // Neither declared field is cleared, so redaction only strips the unknown fields.
        CompensateImMessageBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
