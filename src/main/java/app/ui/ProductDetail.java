/*
 * Holds the decoded fields of a product detail message as public mutable fields, paired with
 * ProductDetailAdapter through the static ADAPTER for size counting and decoding. Boxed types such
 * as Integer and Boolean let null stand for an absent field, which the adapter counts as 0 bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class ProductDetail extends Message<ProductDetail, ProductDetailBuilder> {
    /**
     * Static, so every ProductDetail shares one adapter instance, which the constructor passes to
     * the Message superclass.
     */
    public static final ProtoAdapter<ProductDetail> ADAPTER = new ProductDetailAdapter();
    public String title;
    public String desc_detail;
    public Video3 desc_video;
    /**
     * The lists and the map start initialized instead of null, because the adapter appends to them
     * without a null check. They must therefore never be set to null.
     */
    public List<ImageInfo3> images = ListUtils15.emptyList();
    public List<SpecificationItem> specifications = ListUtils15.emptyList();
    public Integer sold_count;
    public PriceInfo2 price;
    public NoticePopup purchase_notice;
    public String category_name;
    public Boolean has_size_chart;
    public SizeGuide2 size_guide;
    public CouponInfo5 voucher_reminder;
    public Boolean is_gift;
    public Integer pre_order_type;
    public Integer sales_type;
    public SalesInfo combined_sales_volume;
    public PriceInfo2 min_price;
    public DynamicSellingPoints dynamic_selling_points_base;
    public Boolean show_free_shipping_tag;
    public LinkRichTextProto global_shipping_tag;
    public RichText desc_detailv2;
    public List<LinkRichTextProto> price_additional = ListUtils15.emptyList();
    public PromotionExtraInfo2 promotion_extra_info;
    public CurrencyInfo2 product_price_info;
    public Video3 header_video;
    public ProductHighlight2 product_highlight;
    public RichBlockList desc_detailv3;
    public TemplateText2 global_shipping_tag_ec_richtext;
    public List<ProductPriceV2Proto> price_v2 = ListUtils15.emptyList();
    public Integer default_selected_purchase_type;
    public Boolean is_price_hidden;
    public PriceDescription price_desc_detail;
    public String bnpl_display_info;
    public String price_detail;
    public String category_id;
    public TemplateSchemaMessage price_after_coupon_config;
    public Boolean is_bundle;
    public Boolean is_header_find_similar_hidden;
    public Boolean is_gallery_find_similar_hidden;
    public String header_images_da_info;
    /**
     * Keeps insertion order. When a later decoded entry repeats a key, it replaces the value but
     * leaves the key in its first position.
     */
    public Map<String, ImageList> ab_2_image_list = new LinkedHashMap<>();

    public ProductDetail() {
        // ByteString.EMPTY gives a new instance no unknown field bytes, so unknownFields adds 0 to
        // its size.
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder<ProductDetail, ProductDetailBuilder> newBuilder() {
        newProductDetailBuilder();
        return null;
    }

    public ProductDetailBuilder newProductDetailBuilder() {
        return null;
    }
}
