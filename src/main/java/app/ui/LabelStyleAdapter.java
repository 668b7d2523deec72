/*
 * Decodes a PaymentBanner2 from protobuf bytes and computes its encoded size with Wire. Tags 1 to
 * 6 hold a label name, light and dark colour strings and an int32 font size, and each is read
 * straight into its field. Tag 7 is a nested RedirectLink that is handed to that type's adapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LabelStyleAdapter extends ProtoAdapter {
    public LabelStyleAdapter() {
        // Binds this adapter to PaymentBanner2 as a length-delimited message type.
        super(FieldEncoding.LENGTH_DELIMITED, PaymentBanner2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        PaymentBanner2 banner = new PaymentBanner2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        banner.label_name = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        banner.background_color = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        banner.font_color = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        // font_size is stored as read with no range check, so zero or negative
                        // sizes pass through.
                        banner.font_size = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 5:
                        banner.dark_background_color = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        banner.dark_font_color = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 7:
                        // If tag 7 appears twice, the second RedirectLink replaces the first
                        // instead of merging with it.
                        banner.redirect_info = RedirectLink.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // Unknown tags are read by wire type and dropped.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return banner;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override
    public final int encodedSize(Object obj) {
        PaymentBanner2 banner = (PaymentBanner2) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // Worked example: background_color "#FFFFFF" under tag 2 is 1+1+7 = 9 bytes, and font_size
        // 14 under tag 4 is 1+1 = 2. A null redirect_info or null string adds 0.
        return banner.unknownFields().size() + RedirectLink.ADAPTER.encodedSizeWithTag(7, banner.redirect_info) + protoAdapter.encodedSizeWithTag(6, banner.dark_font_color) + protoAdapter.encodedSizeWithTag(5, banner.dark_background_color) + ProtoAdapter.INT32.encodedSizeWithTag(4, banner.font_size) + protoAdapter.encodedSizeWithTag(3, banner.font_color) + protoAdapter.encodedSizeWithTag(2, banner.background_color) + protoAdapter.encodedSizeWithTag(1, banner.label_name);
    }
}
