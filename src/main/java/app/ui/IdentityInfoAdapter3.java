/*
 * Decodes IdentityInfo4 from protobuf bytes and computes its encoded size, with tags 1 to 13
 * mapped to the thirteen fields. decode reads tag/value pairs until the end of the message: tags 1
 * and 2 are tested first, and tags 3 to 13 are handled by a switch. encodedSize adds each field's
 * tagged size to the unknown-field bytes. Its tag numbers match those in decode, so a field's size
 * counts under the same tag it is read from.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class IdentityInfoAdapter3 extends ProtoAdapter {

    public IdentityInfoAdapter3() {
        super(FieldEncoding.LENGTH_DELIMITED, IdentityInfo4.class);
    }

    @Override
    public final Object decode(ProtoReader reader) {
        IdentityInfo4 identityInfo3 = new IdentityInfo4();
        // The token from beginMessage must be passed to endMessage before returning.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // -1 means this message's bytes are exhausted and the object is complete.
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                return identityInfo3;
            } else if (nextTag == 1) {
                identityInfo3.identity_logo = ImageInfo3.ADAPTER.decode(reader);
            } else if (nextTag != 2) {
                // Only tag 2 reaches the final else. For example, tag 7 passes the first two tests
                // and lands here at case 7, and tag 2 skips this switch and becomes
                // identity_logo_dark.
                switch (nextTag) {
                    case 3:  /* 0x0003 */
                        identityInfo3.identity_label_bg_color = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:  /* 0x0004 */
                        identityInfo3.identity_label_bg_color_dark = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 5:  /* 0x0005 */
                        identityInfo3.identity_label_text = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 6:  /* 0x0006 */
                        identityInfo3.identity_label_text_color = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 7:  /* 0x0007 */
                        identityInfo3.identity_label_text_color_dark = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 8:  /* 0x0008 */
                        identityInfo3.explanation_schema = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 9:  /* 0x0009 */
                        // Tag 9 is a nested TemplateText2 message, not a plain string.
                        identityInfo3.identity_label_name = TemplateText2.ADAPTER.decode(reader);
                        break;
                    case 10:  /* 0x000a */
                        identityInfo3.shop_identity_key = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 11:  /* 0x000b */
                        identityInfo3.brand_logo = ImageInfo3.ADAPTER.decode(reader);
                        break;
                    case 12:  /* 0x000c */
                        // Tag 12 is a varint int32; a negative style_type would take 10 bytes when
                        // written.
                        identityInfo3.style_type = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 13:  /* 0x000d */
                        identityInfo3.identity_image_logo = LightDarkImage.ADAPTER.decode(reader);
                        break;
                    // Tags outside 1 to 13 are decoded by wire encoding and discarded, so
                    // unknownFields stays empty after decode.
                    default:
                        reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                identityInfo3.identity_logo_dark = ImageInfo3.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        IdentityInfo4 identityInfo3 = (IdentityInfo4) obj;
        // One local ImageInfo3 adapter serves three fields: tag 1, tag 2 and tag 11.
        ProtoAdapter<ImageInfo3> protoAdapter = ImageInfo3.ADAPTER;
        // All tags are below 16, so each key takes one byte. For example, style_type 2 adds 2
        // bytes, identity_label_text "abcd" adds 6 (key, length, 4 data bytes), and a null field
        // adds 0.
        return identityInfo3.unknownFields().size() + protoAdapter.encodedSizeWithTag(1, identityInfo3.identity_logo) + protoAdapter.encodedSizeWithTag(2, identityInfo3.identity_logo_dark) + ProtoAdapter.STRING.encodedSizeWithTag(3, identityInfo3.identity_label_bg_color) + ProtoAdapter.STRING.encodedSizeWithTag(4, identityInfo3.identity_label_bg_color_dark) + ProtoAdapter.STRING.encodedSizeWithTag(5, identityInfo3.identity_label_text) + ProtoAdapter.STRING.encodedSizeWithTag(6, identityInfo3.identity_label_text_color) + ProtoAdapter.STRING.encodedSizeWithTag(7, identityInfo3.identity_label_text_color_dark) + ProtoAdapter.STRING.encodedSizeWithTag(8, identityInfo3.explanation_schema) + TemplateText2.ADAPTER.encodedSizeWithTag(9, identityInfo3.identity_label_name) + ProtoAdapter.STRING.encodedSizeWithTag(10, identityInfo3.shop_identity_key) + protoAdapter.encodedSizeWithTag(11, identityInfo3.brand_logo) + ProtoAdapter.INT32.encodedSizeWithTag(12, identityInfo3.style_type) + LightDarkImage.ADAPTER.encodedSizeWithTag(13, identityInfo3.identity_image_logo);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }
}
