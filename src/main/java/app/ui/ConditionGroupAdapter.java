/*
 * Converts CaiStrategyPackageConditionGroup to and from protobuf bytes as one repeated message
 * field, tag 1, plus any unknown fields. Decoding appends one condition per tag-1 occurrence to a
 * ConditionGroupBuilder, in wire order, then builds the group.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiStrategyPackageCondition;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiStrategyPackageConditionGroup;

import java.io.IOException;

public final class ConditionGroupAdapter extends ProtoAdapter<CaiStrategyPackageConditionGroup> {
    public ConditionGroupAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CaiStrategyPackageConditionGroup.class);
    }

    @Override
    public int encodedSize(CaiStrategyPackageConditionGroup value) {
        // asRepeated sizes each element as its own tagged, length-prefixed entry, so three
        // conditions give three tag-1 entries.
        return CaiStrategyPackageCondition.ADAPTER.asRepeated().encodedSizeWithTag(1, value.conditions) +
                value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CaiStrategyPackageConditionGroup value) throws IOException {
        CaiStrategyPackageCondition.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.conditions);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public CaiStrategyPackageConditionGroup decode(ProtoReader reader) throws IOException {
        ConditionGroupBuilder builder = new ConditionGroupBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (tag != 1) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
                // Each nested condition is decoded whole before the loop reads the next tag.
                builder.conditions.add(CaiStrategyPackageCondition.ADAPTER.decode(reader));
            }
        }
    }
}
