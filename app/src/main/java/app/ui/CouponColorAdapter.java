/*
 * Reads a CouponColor from protobuf wire format by dispatching on field tags, and computes its
 * encoded size from the same tag-to-field mapping. Tags 1, 2 and 3 map to color, dark_color and
 * token in both methods, so a tag change has to be made in both.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CouponColorAdapter extends ProtoAdapter<CouponColor> {
    public CouponColorAdapter() {
        // LENGTH_DELIMITED means a CouponColor embedded in another message is carried as a
        // length-prefixed sub-message.
        super(FieldEncoding.LENGTH_DELIMITED, CouponColor.class);
    }

    @Override
    public final CouponColor decode(ProtoReader reader) throws IOException {
        CouponColor couponColor = new CouponColor();
        // The token from beginMessage goes back to endMessage once nextTag reports the end, so the
        // reader returns to the bounds of the enclosing message.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 means every byte of this message has been consumed.
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // An assignment overwrites any earlier value for the tag, so if a tag
                        // repeats, the last occurrence wins.
                        couponColor.color = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        couponColor.dark_color = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        couponColor.token = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // An unknown tag is read with the adapter for its wire encoding and the
                        // value is thrown away. Without this read the reader would not advance
                        // past the field. The discarded bytes are not kept in unknownFields.
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        peekFieldEncoding.rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(beginMessage);
                return couponColor;
            }
        }
    }

    @Override
    public final int encodedSize(CouponColor couponColor) {
        // encodedSizeWithTag returns 0 for a null field, so an all-null CouponColor with empty
        // unknown fields sizes to 0 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, couponColor.color) + ProtoAdapter.STRING.encodedSizeWithTag(2, couponColor.dark_color) + ProtoAdapter.STRING.encodedSizeWithTag(3, couponColor.token) + couponColor.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, CouponColor couponColor) throws IOException {
    }
}
