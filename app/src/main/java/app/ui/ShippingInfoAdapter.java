/*
 * Sizes and decodes ShippingInfo in protobuf wire format. Tag 1 maps to shipping_display_text, tag
 * 2 to the nested DialogText and tag 3 to logistics_panel_shipping_display_text. Decoding fills a
 * fresh ShippingInfo one tag at a time.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ShippingInfoAdapter extends ProtoAdapter<ShippingInfo> {
    public ShippingInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, (Class<?>) ShippingInfo.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, ShippingInfo shippingInfo) {
    }

    @Override
    public final int encodedSize(ShippingInfo shippingInfo) {
        ShippingInfo shippingInfo2 = shippingInfo;
        // Adds up each field's tagged size plus any unknown-field bytes, and Wire counts 0 for a
        // null field, so a message with only tag 1 set to "ab" sizes to 1 key byte + 1 length byte
        // + 2 data bytes = 4.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, shippingInfo2.shipping_display_text) + DialogText.ADAPTER.encodedSizeWithTag(2, shippingInfo2.shipping_dialog) + ProtoAdapter.STRING.encodedSizeWithTag(3, shippingInfo2.logistics_panel_shipping_display_text) + shippingInfo2.unknownFields().size();
    }

    @Override
    public final ShippingInfo decode(ProtoReader protoReader) throws IOException {
        ShippingInfo shippingInfo = new ShippingInfo();
        long beginMessage = protoReader.beginMessage();
        // Reads tags until nextTag returns -1 at the end of the length-bounded message, and
        // endMessage then closes the scope opened by beginMessage.
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return shippingInfo;
            } else if (nextTag == 1) {
                shippingInfo.shipping_display_text = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                shippingInfo.shipping_dialog = DialogText.ADAPTER.decode(protoReader);
            } else if (nextTag != 3) {
                // Any tag other than 1 to 3 is decoded with the raw adapter for its wire encoding
                // and the result is dropped, which keeps the reader aligned on the next field.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                shippingInfo.logistics_panel_shipping_display_text = ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }
}
