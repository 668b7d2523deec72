/*
 * Converts OutreachFrequencyList to and from wire bytes, where field 1 repeats once per
 * OutreachTypeInfo entry. Decoding appends each entry to the builder's list in arrival order and
 * keeps other tags as unknown fields. Encoding writes every entry under tag 1 and then the unknown
 * bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class OutreachFrequencyListAdapter extends ProtoAdapter<OutreachFrequencyList> {
    public OutreachFrequencyListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, OutreachFrequencyList.class);
    }

    @Override 
    public OutreachFrequencyList decode(ProtoReader reader) throws IOException {
        OutreachFrequencyListBuilder builder = new OutreachFrequencyListBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (tag != 1) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                builder.outreachFrequencyInfo.add(OutreachTypeInfo.ADAPTER.decode(reader));
            }
        }
    }

    @Override 
    public int encodedSize(OutreachFrequencyList outreachFrequencyList) {
        // An empty list contributes zero bytes, so a message with no entries and no unknown fields
        // has size 0.
        return OutreachTypeInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, outreachFrequencyList.outreach_frequency_info) + outreachFrequencyList.unknownFields().size();
    }

    @Override 
    public void encode(ProtoWriter writer, OutreachFrequencyList outreachFrequencyList) throws IOException {
        OutreachTypeInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, outreachFrequencyList.outreach_frequency_info);
        writer.writeBytes(outreachFrequencyList.unknownFields());
    }
}
