/*
 * Decodes a PromotionLogo2 from protobuf bytes and computes its encoded size with Wire. A light
 * image and a dark-mode image share the ImageInfo3 adapter under tags 1 and 3. Alongside them are
 * three string fields and an int32 under tag 4.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class PromotionImageAdapter extends ProtoAdapter {
    public PromotionImageAdapter() {
        // Binds this adapter to PromotionLogo2 as a length-delimited message type.
        super(FieldEncoding.LENGTH_DELIMITED, PromotionLogo2.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        PromotionLogo2 logo = new PromotionLogo2();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // Each image is a nested message read by ImageInfo3's adapter. A repeated
                        // tag replaces the image read earlier.
                        logo.image = ImageInfo3.ADAPTER.decode(protoReader);
                        break;
                    case 2:
                        logo.promotion_id = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        logo.dark_mode_image = ImageInfo3.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        // promotionLogoType is stored as read, with no check against a set of
                        // allowed values.
                        logo.promotionLogoType = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 5:
                        logo.da_info = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        logo.bcm_nova_delivery_id = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Any other tag is read by wire type and dropped.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(beginMessage);
                return logo;
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
    }

    @Override
    public final int encodedSize(Object obj) {
        PromotionLogo2 logo = (PromotionLogo2) obj;
        // The same ImageInfo3 adapter sizes both images. A null dark_mode_image adds 0, so a logo
        // with only image set costs one key byte, a length varint and the image body.
        ProtoAdapter<ImageInfo3> protoAdapter = ImageInfo3.ADAPTER;
        return logo.unknownFields().size() + ProtoAdapter.STRING.encodedSizeWithTag(6, logo.bcm_nova_delivery_id) + ProtoAdapter.STRING.encodedSizeWithTag(5, logo.da_info) + ProtoAdapter.INT32.encodedSizeWithTag(4, logo.promotionLogoType) + protoAdapter.encodedSizeWithTag(3, logo.dark_mode_image) + ProtoAdapter.STRING.encodedSizeWithTag(2, logo.promotion_id) + protoAdapter.encodedSizeWithTag(1, logo.image);
    }
}
