/*
 * Converts CaiStrategyPackageCondition to and from protobuf bytes, with ty, lhs and op as int32
 * tags 1 to 3 and rhs as string tag 4. Decoding collects the values into a ConditionBuilder3 and
 * calls build at the end, so the four-field check there applies to each decoded condition. Unknown
 * tags are kept on the builder and written back out by encode.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiStrategyPackageCondition;

import java.io.IOException;

public final class ConditionAdapter extends ProtoAdapter<CaiStrategyPackageCondition> {
    public ConditionAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CaiStrategyPackageCondition.class);
    }

    @Override
    public int encodedSize(CaiStrategyPackageCondition value) {
        // A negative int32 takes a 10-byte varint, so ty = -1 costs 11 bytes with its key.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.ty) +
                ProtoAdapter.INT32.encodedSizeWithTag(2, value.lhs) +
                ProtoAdapter.INT32.encodedSizeWithTag(3, value.op) +
                ProtoAdapter.STRING.encodedSizeWithTag(4, value.rhs) +
                value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CaiStrategyPackageCondition value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.ty);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.lhs);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.op);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rhs);
        // Unknown fields are appended after the four known tags, in the same order that
        // encodedSize counts them.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public CaiStrategyPackageCondition decode(ProtoReader reader) throws IOException {
        ConditionBuilder3 builder = new ConditionBuilder3();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            switch (tag) {
                case -1:
                    reader.endMessage(token);
                    return builder.build();
                case 1:
                    // If a tag repeats, the later value overwrites the earlier one.
                    builder.ty = ProtoAdapter.INT32.decode(reader);
                    break;
                case 2:
                    builder.lhs = ProtoAdapter.INT32.decode(reader);
                    break;
                case 3:
                    builder.op = ProtoAdapter.INT32.decode(reader);
                    break;
                case 4:
                    builder.rhs = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    // The tag, its wire encoding and the raw value are stored so that they survive
                    // a decode followed by an encode.
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
    }
}
