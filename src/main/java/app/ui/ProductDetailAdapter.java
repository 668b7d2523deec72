/*
 * Converts ProductDetail messages to and from the protobuf wire format under the Wire ProtoAdapter
 * contract. encodedSize totals the bytes of every tagged field plus the retained unknown bytes.
 * decode reads tag and value pairs into a fresh ProductDetail until the message ends. Field
 * numbers run from 1 to 40, with one more at 200. The map at tag 37 goes through a map adapter
 * held as an instance field, while every other nested value is delegated to its type's ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.util.Map;

public final class ProductDetailAdapter extends ProtoAdapter<ProductDetail> {
    /**
     * Built once per adapter and used by both methods. Protobuf writes a map as repeated entry
     * records whose key is field 1 and whose value is field 2, and each record decodes to a map
     * with one entry.
     */
    public final ProtoAdapter<Map<String, ImageList>> imageListAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ImageList.ADAPTER);

    public ProductDetailAdapter() {
        // LENGTH_DELIMITED is the wire type a message needs when it is nested in a parent: a
        // length prefix followed by the bytes.
        super(FieldEncoding.LENGTH_DELIMITED, ProductDetail.class);
    }

    /**
     * The result must equal the bytes the fields occupy when written, because an enclosing message
     * uses it as this message's length prefix.
     */
    @Override
    public int encodedSize(ProductDetail value) {
        // Null fields add 0 bytes, and each list or map adds one keyed, length-prefixed record per
        // element or entry. Tag 200 needs a 2-byte key: 200 shifted left 3 with wire type 2 gives
        // 1602, which is above 127. So a 5-character header_images_da_info costs 2 + 1 + 5 = 8
        // bytes. INT32 fields such as sold_count take 10 value bytes when negative, since int32 is
        // sign-extended to 64 bits. The order of the terms does not change the sum.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) +
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.desc_detail) +
                Video3.ADAPTER.encodedSizeWithTag(3, value.desc_video) +
                ImageInfo3.ADAPTER.asRepeated().encodedSizeWithTag(4, value.images) +
                SpecificationItem.ADAPTER.asRepeated().encodedSizeWithTag(5, value.specifications) +
                ProtoAdapter.INT32.encodedSizeWithTag(6, value.sold_count) +
                PriceInfo2.ADAPTER.encodedSizeWithTag(7, value.price) +
                NoticePopup.ADAPTER.encodedSizeWithTag(8, value.purchase_notice) +
                ProtoAdapter.STRING.encodedSizeWithTag(9, value.category_name) +
                ProtoAdapter.BOOL.encodedSizeWithTag(10, value.has_size_chart) +
                SizeGuide2.ADAPTER.encodedSizeWithTag(11, value.size_guide) +
                CouponInfo5.ADAPTER.encodedSizeWithTag(12, value.voucher_reminder) +
                ProtoAdapter.BOOL.encodedSizeWithTag(13, value.is_gift) +
                ProtoAdapter.INT32.encodedSizeWithTag(14, value.pre_order_type) +
                ProtoAdapter.INT32.encodedSizeWithTag(15, value.sales_type) +
                SalesInfo.ADAPTER.encodedSizeWithTag(16, value.combined_sales_volume) +
                PriceInfo2.ADAPTER.encodedSizeWithTag(17, value.min_price) +
                DynamicSellingPoints.ADAPTER.encodedSizeWithTag(18, value.dynamic_selling_points_base) +
                ProtoAdapter.BOOL.encodedSizeWithTag(19, value.show_free_shipping_tag) +
                LinkRichTextProto.ADAPTER.encodedSizeWithTag(20, value.global_shipping_tag) +
                RichText.ADAPTER.encodedSizeWithTag(21, value.desc_detailv2) +
                LinkRichTextProto.ADAPTER.asRepeated().encodedSizeWithTag(22, value.price_additional) +
                PromotionExtraInfo2.ADAPTER.encodedSizeWithTag(23, value.promotion_extra_info) +
                CurrencyInfo2.ADAPTER.encodedSizeWithTag(24, value.product_price_info) +
                Video3.ADAPTER.encodedSizeWithTag(25, value.header_video) +
                ProductHighlight2.ADAPTER.encodedSizeWithTag(26, value.product_highlight) +
                RichBlockList.ADAPTER.encodedSizeWithTag(27, value.desc_detailv3) +
                TemplateText2.ADAPTER.encodedSizeWithTag(28, value.global_shipping_tag_ec_richtext) +
                ProductPriceV2Proto.ADAPTER.asRepeated().encodedSizeWithTag(29, value.price_v2) +
                ProtoAdapter.INT32.encodedSizeWithTag(30, value.default_selected_purchase_type) +
                ProtoAdapter.BOOL.encodedSizeWithTag(31, value.is_price_hidden) +
                PriceDescription.ADAPTER.encodedSizeWithTag(32, value.price_desc_detail) +
                ProtoAdapter.STRING.encodedSizeWithTag(33, value.bnpl_display_info) +
                ProtoAdapter.STRING.encodedSizeWithTag(34, value.price_detail) +
                ProtoAdapter.STRING.encodedSizeWithTag(35, value.category_id) +
                TemplateSchemaMessage.ADAPTER.encodedSizeWithTag(36, value.price_after_coupon_config) +
                this.imageListAdapter.encodedSizeWithTag(37, value.ab_2_image_list) +
                ProtoAdapter.BOOL.encodedSizeWithTag(38, value.is_bundle) +
                ProtoAdapter.BOOL.encodedSizeWithTag(39, value.is_header_find_similar_hidden) +
                ProtoAdapter.BOOL.encodedSizeWithTag(40, value.is_gallery_find_similar_hidden) +
                ProtoAdapter.STRING.encodedSizeWithTag(200, value.header_images_da_info) +
                value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProductDetail value) {
    }

    /**
     * Fills a fresh instance directly; the same instance is returned once the reader reports the
     * end of the message.
     */
    @Override
    public ProductDetail decode(ProtoReader protoReader) {
        // Starts from the defaults in ProductDetail's field initializers: null scalars and
        // messages, the initial lists and an empty map.
        ProductDetail productDetail = new ProductDetail();
        // The returned token marks this message's bounds and must go back to endMessage after the
        // loop.
        long iBeginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 means this message's bytes are used up. An empty message stops here at once and
            // returns the initializer defaults.
            if (nextTag == -1) {
                break;
            }
            // Tag 200 is checked before the switch, so the cases only need to cover 1 to 40. Any
            // other number falls through to the default branch.
            if (nextTag == 200) {
                productDetail.header_images_da_info = ProtoAdapter.STRING.decode(protoReader);
            } else {
                // A singular field seen twice is assigned twice, so the last occurrence wins, and
                // nested messages are replaced rather than merged.
                switch (nextTag) {
                    case 1:
                        productDetail.title = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        productDetail.desc_detail = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        productDetail.desc_video = Video3.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        // Each occurrence of tag 4 appends one image in wire order. Tags 5, 22 and
                        // 29 work the same way for their lists.
                        productDetail.images.add(ImageInfo3.ADAPTER.decode(protoReader));
                        break;
                    case 5:
                        productDetail.specifications.add(SpecificationItem.ADAPTER.decode(protoReader));
                        break;
                    case 6:
                        // INT32 reads a varint and keeps the low 32 bits, so a 10-byte negative
                        // value decodes back to the same negative int.
                        productDetail.sold_count = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 7:
                        productDetail.price = PriceInfo2.ADAPTER.decode(protoReader);
                        break;
                    case 8:
                        productDetail.purchase_notice = NoticePopup.ADAPTER.decode(protoReader);
                        break;
                    case 9:
                        productDetail.category_name = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 10:
                        productDetail.has_size_chart = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 11:
                        productDetail.size_guide = SizeGuide2.ADAPTER.decode(protoReader);
                        break;
                    case 12:
                        productDetail.voucher_reminder = CouponInfo5.ADAPTER.decode(protoReader);
                        break;
                    case 13:
                        productDetail.is_gift = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 14:
                        productDetail.pre_order_type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 15:
                        productDetail.sales_type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 16:
                        productDetail.combined_sales_volume = SalesInfo.ADAPTER.decode(protoReader);
                        break;
                    case 17:
                        productDetail.min_price = PriceInfo2.ADAPTER.decode(protoReader);
                        break;
                    case 18:
                        productDetail.dynamic_selling_points_base = DynamicSellingPoints.ADAPTER.decode(protoReader);
                        break;
                    case 19:
                        productDetail.show_free_shipping_tag = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 20:
                        productDetail.global_shipping_tag = LinkRichTextProto.ADAPTER.decode(protoReader);
                        break;
                    case 21:
                        productDetail.desc_detailv2 = RichText.ADAPTER.decode(protoReader);
                        break;
                    case 22:
                        productDetail.price_additional.add(LinkRichTextProto.ADAPTER.decode(protoReader));
                        break;
                    case 23:
                        productDetail.promotion_extra_info = PromotionExtraInfo2.ADAPTER.decode(protoReader);
                        break;
                    case 24:
                        productDetail.product_price_info = CurrencyInfo2.ADAPTER.decode(protoReader);
                        break;
                    case 25:
                        productDetail.header_video = Video3.ADAPTER.decode(protoReader);
                        break;
                    case 26:
                        productDetail.product_highlight = ProductHighlight2.ADAPTER.decode(protoReader);
                        break;
                    case 27:
                        productDetail.desc_detailv3 = RichBlockList.ADAPTER.decode(protoReader);
                        break;
                    case 28:
                        productDetail.global_shipping_tag_ec_richtext = TemplateText2.ADAPTER.decode(protoReader);
                        break;
                    case 29:
                        productDetail.price_v2.add(ProductPriceV2Proto.ADAPTER.decode(protoReader));
                        break;
                    case 30:
                        productDetail.default_selected_purchase_type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 31:
                        productDetail.is_price_hidden = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 32:
                        productDetail.price_desc_detail = PriceDescription.ADAPTER.decode(protoReader);
                        break;
                    case 33:
                        productDetail.bnpl_display_info = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 34:
                        productDetail.price_detail = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 35:
                        productDetail.category_id = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 36:
                        productDetail.price_after_coupon_config = TemplateSchemaMessage.ADAPTER.decode(protoReader);
                        break;
                    case 37:
                        // Each tag 37 record decodes to a one-entry map that putAll merges in.
                        // Entries therefore build up across records, and a repeated key keeps only
                        // its last value.
                        productDetail.ab_2_image_list.putAll(this.imageListAdapter.decode(protoReader));
                        break;
                    case 38:
                        productDetail.is_bundle = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 39:
                        productDetail.is_header_find_similar_hidden = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 40:
                        productDetail.is_gallery_find_similar_hidden = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    default:
                        // Unlisted tags are read with the raw adapter for their wire type and
                        // dropped. This moves the reader past the field without storing it in
                        // unknownFields.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            }
        }
        // Releases the bounds from beginMessage so the reader continues in the enclosing message.
        protoReader.endMessage(iBeginMessage);
        return productDetail;
    }
}
