/*
 * Converts OutreachTypeInfo to and from wire bytes. Tag 1 is the outreach type string, and tag 2
 * repeats once per NotAllowItem, each read through NotAllowItem.ADAPTER. Decoding loops over tags
 * until the message ends and then builds. Encoding writes tag 1, then every item, then the saved
 * unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class OutreachTypeInfoAdapter extends ProtoAdapter<OutreachTypeInfo> {
    public OutreachTypeInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, OutreachTypeInfo.class);
    }

    @Override 
    public OutreachTypeInfo decode(ProtoReader reader) throws IOException {
        OutreachTypeInfoBuilder builder = new OutreachTypeInfoBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (tag == 1) {
                builder.outreachType = ProtoAdapter.STRING.decode(reader);
            } else if (tag != 2) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // Each tag 2 occurrence appends one item, so items keep their order on the wire.
                builder.notAllowItemList.add(NotAllowItem.ADAPTER.decode(reader));
            }
        }
    }

    @Override 
    public int encodedSize(OutreachTypeInfo outreachTypeInfo) {
        // The size sums the string field, each tagged item and the raw unknown bytes, matching
        // what encode writes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, outreachTypeInfo.outreach_type) + NotAllowItem.ADAPTER.asRepeated().encodedSizeWithTag(2, outreachTypeInfo.not_allow_item_list) + outreachTypeInfo.unknownFields().size();
    }

    @Override 
    public void encode(ProtoWriter writer, OutreachTypeInfo outreachTypeInfo) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, outreachTypeInfo.outreach_type);
        NotAllowItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, outreachTypeInfo.not_allow_item_list);
        writer.writeBytes(outreachTypeInfo.unknownFields());
    }
}
