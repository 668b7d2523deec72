/*
 * Decodes a BankCardRule2 from protobuf bytes and computes its encoded size through Wire. Tags 1
 * and 3 are repeated int32 fields that build up lists. The four string tags are single values, and
 * a later occurrence replaces an earlier one.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CardBrandAdapter extends ProtoAdapter {
    public CardBrandAdapter() {
        // Binds this adapter to BankCardRule2 as a length-delimited message type.
        super(FieldEncoding.LENGTH_DELIMITED, BankCardRule2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        BankCardRule2 rule = new BankCardRule2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // add needs cvv_length to already be a non-null mutable list on a new
                        // BankCardRule2. Each tag-1 entry appends one element, so the list keeps
                        // wire order and any duplicates.
                        rule.cvv_length.add(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    case 2:
                        rule.card_brand_regex = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        // This works the same as tag 1. An input with no tag-3 entries leaves
                        // card_brand_length as it was constructed.
                        rule.card_brand_length.add(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    case 4:
                        rule.card_brand_display_name = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        rule.card_brand = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        rule.payment_method_id = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Unknown tags are consumed so the reader stays aligned, and their values
                        // are discarded.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return rule;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override
    public final int encodedSize(Object obj) {
        BankCardRule2 rule = (BankCardRule2) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // asRepeated sizes a list as one tagged entry per element, not packed. cvv_length [3, 4]
        // under tag 1 costs 2 × (1 key byte + 1 varint byte) = 4 bytes, and an empty list adds 0.
        return protoAdapter.encodedSizeWithTag(6, rule.payment_method_id) + protoAdapter.encodedSizeWithTag(5, rule.card_brand) + protoAdapter.encodedSizeWithTag(4, rule.card_brand_display_name) + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(3, rule.card_brand_length) + protoAdapter.encodedSizeWithTag(2, rule.card_brand_regex) + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, rule.cvv_length) + rule.unknownFields().size();
    }
}
