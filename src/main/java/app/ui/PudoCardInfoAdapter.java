/*
 * Decodes and sizes PudoPoint messages in protobuf form. decode starts from a new PudoPoint and
 * reads tags until the reader returns -1, assigning scalar and single-message fields and appending
 * to the repeated pudo_card, working_times, suspension_periods and tags lists via the nested
 * adapters such as PudoCard, SuspensionPeriod and PudoTag. encodedSize adds each field's tagged
 * size plus retained unknown bytes, and its field numbers must stay in step with decode's switch.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PudoCardInfoAdapter extends ProtoAdapter<PudoPoint> {
    public PudoCardInfoAdapter() {
        // Nested messages are length-prefixed on the wire, hence LENGTH_DELIMITED.
        super(FieldEncoding.LENGTH_DELIMITED, PudoPoint.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, PudoPoint pudoPoint) {
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(PudoPoint pudoPoint) {
        PudoPoint pudoPoint2 = pudoPoint;
        // asRepeated() sizes every element with its own tag, so an empty list adds 0, and a null
        // singular field also adds 0; tags 8 and 9 are not used and da_info sits apart at tag 100.
        return PudoCard.ADAPTER.asRepeated().encodedSizeWithTag(1, pudoPoint2.pudo_card) + ShippingAddress2.ADAPTER.encodedSizeWithTag(2, pudoPoint2.shipping_address) + ProtoAdapter.INT32.encodedSizeWithTag(3, pudoPoint2.pudo_type) + Icon3.ADAPTER.encodedSizeWithTag(4, pudoPoint2.icon) + Icon3.ADAPTER.encodedSizeWithTag(5, pudoPoint2.selected_icon) + ProtoAdapter.STRING.encodedSizeWithTag(6, pudoPoint2.pudo_card_button_text) + ProtoAdapter.STRING.encodedSizeWithTag(7, pudoPoint2.distance) + ProtoAdapter.STRING.encodedSizeWithTag(10, pudoPoint2.sub_title) + WorkingTime.ADAPTER.asRepeated().encodedSizeWithTag(11, pudoPoint2.working_times) + Icon3.ADAPTER.encodedSizeWithTag(12, pudoPoint2.address_icon) + Icon3.ADAPTER.encodedSizeWithTag(13, pudoPoint2.working_time_unfold_icon) + Icon3.ADAPTER.encodedSizeWithTag(14, pudoPoint2.time_icon) + SuspensionPeriod.ADAPTER.asRepeated().encodedSizeWithTag(15, pudoPoint2.suspension_periods) + PudoTag.ADAPTER.asRepeated().encodedSizeWithTag(16, pudoPoint2.tags) + ProtoAdapter.BOOL.encodedSizeWithTag(17, pudoPoint2.unvailable) + ProtoAdapter.STRING.encodedSizeWithTag(18, pudoPoint2.unvailable_hint) + ProtoAdapter.BOOL.encodedSizeWithTag(19, pudoPoint2.selected) + ProtoAdapter.STRING.encodedSizeWithTag(100, pudoPoint2.da_info) + pudoPoint2.unknownFields().size();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final PudoPoint decode(ProtoReader protoReader) throws IOException {
        // The lists pudo_card, working_times, suspension_periods and tags are appended to
        // directly, so the PudoPoint constructor must have created them.
        PudoPoint pudoPoint = new PudoPoint();
        long jBeginMessage = protoReader.beginMessage();
        while (true) {
            int iNextTag = protoReader.nextTag();
            // -1 means the message's bytes are used up; breaking here lets endMessage run below.
            if (iNextTag == -1) {
                break;
            }
            switch (iNextTag) {
                case 1:
                    // Each tag 1 occurrence adds one PudoCard, keeping stream order.
                    pudoPoint.pudo_card.add(PudoCard.ADAPTER.decode(protoReader));
                    break;
                case 2:
                    // A singular field seen twice in the stream is overwritten, so the last value
                    // wins.
                    pudoPoint.shipping_address = ShippingAddress2.ADAPTER.decode(protoReader);
                    break;
                case 3:
                    pudoPoint.pudo_type = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 4:
                    pudoPoint.icon = Icon3.ADAPTER.decode(protoReader);
                    break;
                case 5:
                    pudoPoint.selected_icon = Icon3.ADAPTER.decode(protoReader);
                    break;
                case 6:
                    pudoPoint.pudo_card_button_text = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 7:
                    pudoPoint.distance = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    // Tags 10 and above fall to this inner switch; tags 8 and 9 reach its default
                    // and are skipped as unknown.
                    switch (iNextTag) {
                        case 10:
                            pudoPoint.sub_title = ProtoAdapter.STRING.decode(protoReader);
                            break;
                        case 11:
                            pudoPoint.working_times.add(WorkingTime.ADAPTER.decode(protoReader));
                            break;
                        case 12:
                            pudoPoint.address_icon = Icon3.ADAPTER.decode(protoReader);
                            break;
                        case 13:
                            pudoPoint.working_time_unfold_icon = Icon3.ADAPTER.decode(protoReader);
                            break;
                        case 14:
                            pudoPoint.time_icon = Icon3.ADAPTER.decode(protoReader);
                            break;
                        case 15:
                            pudoPoint.suspension_periods.add(SuspensionPeriod.ADAPTER.decode(protoReader));
                            break;
                        case 16:
                            pudoPoint.tags.add(PudoTag.ADAPTER.decode(protoReader));
                            break;
                        case 17:
                            pudoPoint.unvailable = ProtoAdapter.BOOL.decode(protoReader);
                            break;
                        case 18:
                            pudoPoint.unvailable_hint = ProtoAdapter.STRING.decode(protoReader);
                            break;
                        case 19:
                            pudoPoint.selected = ProtoAdapter.BOOL.decode(protoReader);
                            break;
                        default:
                            // Tag 100 is matched on its own because it lies far outside the 1 to
                            // 19 range.
                            if (iNextTag == 100) {
                                pudoPoint.da_info = ProtoAdapter.STRING.decode(protoReader);
                                break;
                            } else {
                                // Any other tag is read with the raw adapter for its wire type and
                                // its value dropped, keeping the reader aligned.
                                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                                break;
                            }
                    }
            }
        }
        // Closes the nested read opened by beginMessage, restoring the reader's limit for the
        // parent message.
        protoReader.endMessage(jBeginMessage);
        return pudoPoint;
    }
}
