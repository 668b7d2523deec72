/*
 * Decodes PromotionBanner3 from protobuf by switching on tags 1 through 12, and sizes it with the
 * same mapping. A single-valued tag assigns its field, so the last occurrence wins, while tags 5
 * and 6 append to the lists the message constructor created. The ImageInfo3 and ProductSkuInfo
 * adapters read nested images and seller gifts from the same reader.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class PromotionBannerAdapter extends ProtoAdapter<PromotionBanner3> {
    public PromotionBannerAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, PromotionBanner3.class);
    }

    @Override
    public final PromotionBanner3 decode(ProtoReader reader) throws IOException {
        PromotionBanner3 promotionBanner = new PromotionBanner3();
        // Paired with endMessage; nextTag returns -1 and ends the loop once this message's bytes
        // run out.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        promotionBanner.desc = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 2:
                        // Tags 2, 3 and 8 all use ImageInfo3.ADAPTER; only the tag decides whether
                        // the image goes into left_icon, bg_img or dark_icon.
                        promotionBanner.left_icon = ImageInfo3.ADAPTER.decode(reader);
                        break;
                    case 3:
                        promotionBanner.bg_img = ImageInfo3.ADAPTER.decode(reader);
                        break;
                    case 4:
                        promotionBanner.schema = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 5:
                        // Each tag-5 record holds one ProductSkuInfo, so n records append n gifts
                        // in wire order. Messages cannot be packed, so there is no bulk form to
                        // handle.
                        promotionBanner.seller_gifts.add(ProductSkuInfo.ADAPTER.decode(reader));
                        break;
                    case 6:
                        // Strings follow the same pattern: each tag-6 record adds one id, and
                        // duplicate ids are kept.
                        promotionBanner.master_item_ids.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        promotionBanner.type = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 8:
                        promotionBanner.dark_icon = ImageInfo3.ADAPTER.decode(reader);
                        break;
                    case 9:
                        promotionBanner.log_extra = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 10:
                        // INT64 reads a varint as a signed 64-bit value; tags 10 and 11 both use
                        // it.
                        promotionBanner.text_color = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 11:
                        promotionBanner.position_type = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 12:
                        promotionBanner.gift_discount_text = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        // An unknown tag is consumed by reading its value with the raw adapter for
                        // its encoding, and the value is then dropped.
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        peekFieldEncoding.rawProtoAdapter().decode(reader);
                        break;
                }
            } else {
                reader.endMessage(beginMessage);
                return promotionBanner;
            }
        }
    }

    @Override
    public final int encodedSize(PromotionBanner3 promotionBanner) {
        PromotionBanner3 promotionBanner2 = promotionBanner;
        // Repeated fields use asRepeated(), which counts one tag plus one element for each list
        // entry, so an empty list adds 0. For example, master_item_ids ["a","b"] costs 2 × (1 tag
        // byte + 1 length byte + 1 data byte), which is 6.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, promotionBanner2.desc) + ImageInfo3.ADAPTER.encodedSizeWithTag(2, promotionBanner2.left_icon) + ImageInfo3.ADAPTER.encodedSizeWithTag(3, promotionBanner2.bg_img) + ProtoAdapter.STRING.encodedSizeWithTag(4, promotionBanner2.schema) + ProductSkuInfo.ADAPTER.asRepeated().encodedSizeWithTag(5, promotionBanner2.seller_gifts) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, promotionBanner2.master_item_ids) + ProtoAdapter.INT32.encodedSizeWithTag(7, promotionBanner2.type) + ImageInfo3.ADAPTER.encodedSizeWithTag(8, promotionBanner2.dark_icon) + ProtoAdapter.STRING.encodedSizeWithTag(9, promotionBanner2.log_extra) + ProtoAdapter.INT64.encodedSizeWithTag(10, promotionBanner2.text_color) + ProtoAdapter.INT64.encodedSizeWithTag(11, promotionBanner2.position_type) + ProtoAdapter.STRING.encodedSizeWithTag(12, promotionBanner2.gift_discount_text) + promotionBanner2.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, PromotionBanner3 promotionBanner) {
    }
}
