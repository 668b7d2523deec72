/*
 * Converts LogisticArea2 messages to and from the protobuf wire format with Wire. decode reads
 * each tag and passes text, icon, extra-info and service fields to their nested adapters. It
 * appends to logistics_descriptions for each tag-2 entry, reads selected_status as a bool, and
 * skips unrecognized tags. encodedSize adds up the tagged sizes of fields 1 to 8 and the
 * unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LogisticsInfoAdapter extends ProtoAdapter<LogisticArea2> {
    public LogisticsInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LogisticArea2.class);
    }
    @Override
    public final LogisticArea2 decode(ProtoReader reader) {
        LogisticArea2 logisticsArea = new LogisticArea2();
        // The tag loop runs between beginMessage and endMessage, so decoding stops at this
        // message's length limit.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    logisticsArea.title = TemplateText2.ADAPTER.decode(reader);
                    break;
                case 2:
                    // Field 2 is the only repeated field here; each occurrence appends one
                    // TemplateText2.
                    logisticsArea.logistics_descriptions.add(TemplateText2.ADAPTER.decode(reader));
                    break;
                case 3:
                    logisticsArea.logistic_price = TemplateText2.ADAPTER.decode(reader);
                    break;
                case 4:
                    logisticsArea.extra_info = ExtraInfo3.ADAPTER.decode(reader);
                    break;
                case 5:
                    logisticsArea.descriptions_icon = Icon3.ADAPTER.decode(reader);
                    break;
                case 6:
                    // Field 6 holds a single PudoService, so a second tag-6 entry replaces the
                    // first instead of being added to it.
                    logisticsArea.pudo_service_list = PudoService.ADAPTER.decode(reader);
                    break;
                case 7:
                    // Bools are read as varints, and Wire treats 0 as false and 1 as true.
                    logisticsArea.selected_status = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 8:
                    logisticsArea.title_icon = Icon3.ADAPTER.decode(reader);
                    break;
                default:
                    // Unrecognized tags are read with the adapter for their wire type and dropped.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
        reader.endMessage(token);
        return logisticsArea;
    }
    @Override
    public final int encodedSize(LogisticArea2 value) {
        LogisticArea2 logisticsArea = value;
        // A null member adds 0. A set selected_status adds 2 bytes: one key byte, because (7 << 3)
        // | 0 = 56, and one varint byte for the value.
        return TemplateText2.ADAPTER.encodedSizeWithTag(1, logisticsArea.title)
                + TemplateText2.ADAPTER.asRepeated().encodedSizeWithTag(2, logisticsArea.logistics_descriptions)
                + TemplateText2.ADAPTER.encodedSizeWithTag(3, logisticsArea.logistic_price)
                + ExtraInfo3.ADAPTER.encodedSizeWithTag(4, logisticsArea.extra_info)
                + Icon3.ADAPTER.encodedSizeWithTag(5, logisticsArea.descriptions_icon)
                + PudoService.ADAPTER.encodedSizeWithTag(6, logisticsArea.pudo_service_list)
                + ProtoAdapter.BOOL.encodedSizeWithTag(7, logisticsArea.selected_status)
                + Icon3.ADAPTER.encodedSizeWithTag(8, logisticsArea.title_icon)
                + logisticsArea.unknownFields().size();
    }
    @Override
    public final void encode(ProtoWriter writer, LogisticArea2 value) {
    }
}
