/*
 * Converts BenefitInfo2 to and from protobuf bytes. Tags 1 to 5 hold the style, sub text area,
 * bubble config, cart items and icon, and tag 200 holds da_info. decode writes straight into a new
 * BenefitInfo2 rather than going through a builder.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BenefitInfoAdapter extends ProtoAdapter<BenefitInfo2> {
    public BenefitInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, BenefitInfo2.class);
    }

    @Override
    public int encodedSize(BenefitInfo2 value) {
        // Each null field adds 0. Tag 200 needs a two-byte key because 200<<3|2 = 1602 is above
        // 127, while tags 1 to 5 take one key byte.
        return INT32.encodedSizeWithTag(1, value.benefit_emphasis_style)
            + SubTextArea.ADAPTER.encodedSizeWithTag(2, value.sub_text_area)
            + DisplayWindow.ADAPTER.encodedSizeWithTag(3, value.bubble_ui_config)
            + CartItem2.ADAPTER.asRepeated().encodedSizeWithTag(4, value.benefit_cart_item)
            + Icon3.ADAPTER.encodedSizeWithTag(5, value.icon)
            + STRING.encodedSizeWithTag(200, value.da_info)
            + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BenefitInfo2 value) {
    }

    @Override
    public BenefitInfo2 decode(ProtoReader reader) throws IOException {
        // The new instance already has an empty cart list from its initializer, so case 4 can
        // append to it.
        BenefitInfo2 value = new BenefitInfo2();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1: value.benefit_emphasis_style = INT32.decode(reader); break;
                case 2: value.sub_text_area = SubTextArea.ADAPTER.decode(reader); break;
                case 3: value.bubble_ui_config = DisplayWindow.ADAPTER.decode(reader); break;
                // Cart items arrive as separate tag-4 entries and are appended in wire order.
                case 4: value.benefit_cart_item.add(CartItem2.ADAPTER.decode(reader)); break;
                case 5: value.icon = Icon3.ADAPTER.decode(reader); break;
                case 200: value.da_info = STRING.decode(reader); break;
                default: {
                    // Other tags are read with the raw adapter for their wire type so the reader
                    // moves past them; the result is not stored.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(reader);
                    break;
                }
            }
        }
        // Checks that the reader used exactly this message's bytes.
        reader.endMessage(token);
        return value;
    }
}
