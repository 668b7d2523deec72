/*
 * Reads PdpButtonInfo from protobuf wire data and measures its encoded size. decode fills a fresh
 * PdpButtonInfo from tag 1 (int32) and tags 2 and 3 (strings). encodedSize adds up the tagged
 * sizes of those fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PdpButtonInfoAdapter extends ProtoAdapter<PdpButtonInfo> {
    
    public PdpButtonInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PdpButtonInfo.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, PdpButtonInfo pdpButtonInfo) throws IOException {
    }

    @Override
    public final int encodedSize(PdpButtonInfo pdpButtonInfo) {
        PdpButtonInfo pdpButtonInfo2 = pdpButtonInfo;
        // INT32 uses a varint, so product_purchase_type 1 costs 2 bytes (tag plus value), while a
        // negative value such as -1 costs 11 bytes, because negative int32 values take 10 varint
        // bytes; null fields add 0.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, pdpButtonInfo2.product_purchase_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, pdpButtonInfo2.pdp_button_area_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, pdpButtonInfo2.apple_pay_express_button_area_id) + pdpButtonInfo2.unknownFields().size();
    }

    @Override
    public final PdpButtonInfo decode(ProtoReader protoReader) throws IOException {
        PdpButtonInfo pdpButtonInfo = new PdpButtonInfo();
        // The token returned here must be passed to endMessage once nextTag signals the end with
        // -1.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // A repeated tag overwrites the earlier value, so the last occurrence wins.
                pdpButtonInfo.product_purchase_type = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag == 2) {
                pdpButtonInfo.pdp_button_area_id = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 3) {
                // Any tag other than 1 to 3 is decoded with the raw adapter for its wire encoding
                // and thrown away, so the loop can continue at the next field.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                pdpButtonInfo.apple_pay_express_button_area_id = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return pdpButtonInfo;
    }
}
