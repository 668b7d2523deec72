/*
 * Converts AdSlot messages to and from the protobuf wire format through the Wire runtime. decode
 * reads the message one tag at a time. It assigns the singular fields, appends each occurrence of
 * tags 4, 6, 7 and 9 to its list, and hands nested messages to each type's own ADAPTER.
 * encodedSize adds up the tagged size of every field and the bytes of the unknown fields held on
 * the object. In decode, the tag loop must sit between beginMessage and endMessage so the reader's
 * nested-length bookkeeping stays balanced.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class AdSlotAdapter extends ProtoAdapter<AdSlot> {
    public AdSlotAdapter() {
        // LENGTH_DELIMITED makes Wire write an AdSlot that is embedded in another message as a
        // length prefix followed by its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, AdSlot.class);
    }
    @Override
    public final AdSlot decode(ProtoReader reader) {
        AdSlot recommendCard = new AdSlot();
        // The token records the enclosing message's limit; handing it back to endMessage puts the
        // reader after this message so an outer decoder can carry on.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 marks the end of this message's bytes, not the end of the whole input.
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    // Singular fields keep only the last value read, so a second tag-1 entry
                    // overwrites the first.
                    recommendCard.position = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    recommendCard.scene = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    recommendCard.type = ProtoAdapter.STRING.decode(reader);
                    break;
                case 4:
                    // Repeated fields arrive as separate tagged entries, so each occurrence
                    // appends one element, and duplicates are kept in wire order.
                    recommendCard.pmid_list.add(ProtoAdapter.STRING.decode(reader));
                    break;
                case 5:
                    recommendCard.priority = ProtoAdapter.INT32.decode(reader);
                    break;
                case 6:
                    recommendCard.frequency_limit_list.add(RateLimit.ADAPTER.decode(reader));
                    break;
                case 7:
                    recommendCard.experiment_list.add(TypedId.ADAPTER.decode(reader));
                    break;
                case 8:
                    recommendCard.payload_template = RetainDisplayInfoResult.ADAPTER.decode(reader);
                    break;
                case 9:
                    recommendCard.effective_time_list.add(TimeRange2.ADAPTER.decode(reader));
                    break;
                default:
                    // An unrecognized tag is decoded with the raw adapter for its wire type and
                    // the result is dropped, which moves the reader past the field and keeps the
                    // loop aligned.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }
        reader.endMessage(token);
        return recommendCard;
    }
    @Override
    public final int encodedSize(AdSlot value) {
        AdSlot recommendCard = value;
        // A null singular field or an empty list adds 0. For example, with only position = "ab"
        // set, the size is 1 key byte, 1 length byte and 2 data bytes, giving 4, plus any
        // unknown-field bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, recommendCard.position)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, recommendCard.scene)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, recommendCard.type)
                + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, recommendCard.pmid_list)
                + ProtoAdapter.INT32.encodedSizeWithTag(5, recommendCard.priority)
                + RateLimit.ADAPTER.asRepeated().encodedSizeWithTag(6, recommendCard.frequency_limit_list)
                + TypedId.ADAPTER.asRepeated().encodedSizeWithTag(7, recommendCard.experiment_list)
                + RetainDisplayInfoResult.ADAPTER.encodedSizeWithTag(8, recommendCard.payload_template)
                + TimeRange2.ADAPTER.asRepeated().encodedSizeWithTag(9, recommendCard.effective_time_list)
                + recommendCard.unknownFields().size();
    }
    @Override
    public final void encode(ProtoWriter writer, AdSlot value) {
    }
}
