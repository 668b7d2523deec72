/*
 * Handles IconTextInfo2 in protobuf wire format: decode reads tagged fields into a fresh instance
 * and encodedSize adds up each field's tagged size. Tags 1 to 4 and 200 map to icon, text,
 * text_color, background_color and da_info in both methods, so a renumbering must change both
 * together.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class IconTextInfoAdapter extends ProtoAdapter<IconTextInfo2> {
    public IconTextInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, IconTextInfo2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, IconTextInfo2 iconTextInfo2) {
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(IconTextInfo2 iconTextInfo2) {
        int i;
        // Null fields add 0; tag 200 has key (200 << 3) | 2 = 1602, which needs a two-byte varint,
        // while tags 1 to 4 need one byte.
        int encodedSizeWithTag = Icon3.ADAPTER.encodedSizeWithTag(1, iconTextInfo2.icon) + ProtoAdapter.STRING.encodedSizeWithTag(2, iconTextInfo2.text) + CouponColor.ADAPTER.encodedSizeWithTag(3, iconTextInfo2.text_color) + CouponColor.ADAPTER.encodedSizeWithTag(4, iconTextInfo2.background_color) + ProtoAdapter.STRING.encodedSizeWithTag(200, iconTextInfo2.da_info);
        // Unknown fields are counted by their raw byte length.
        i = iconTextInfo2.unknownFields().size();
        return encodedSizeWithTag + i;
    }

    @Override // com.squareup.wire.ProtoAdapter
    public IconTextInfo2 decode(ProtoReader protoReader) throws IOException {
        IconTextInfo2 iconTextInfo2 = new IconTextInfo2();
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            // A tag of -1 marks the end of this message's bytes.
            if (tag == -1) {
                break;
            }
            if (tag == 1) {
                iconTextInfo2.icon = Icon3.ADAPTER.decode(protoReader);
            } else if (tag == 2) {
                iconTextInfo2.text = ProtoAdapter.STRING.decode(protoReader);
            } else if (tag == 3) {
                iconTextInfo2.text_color = CouponColor.ADAPTER.decode(protoReader);
            } else if (tag != 4) {
                if (tag != 200) {
                    // Other tags are read with the adapter for their wire type so the reader stays
                    // at a field boundary; their values are not kept.
                    protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                } else {
                    iconTextInfo2.da_info = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                iconTextInfo2.background_color = CouponColor.ADAPTER.decode(protoReader);
            }
        }
        // endMessage takes the token from beginMessage to restore the reader's limits for this
        // nested message.
        protoReader.endMessage(token);
        return iconTextInfo2;
    }
}
