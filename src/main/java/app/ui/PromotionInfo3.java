/*
 * Holds a Wire protobuf message describing a promotion's text, type, style, priority, icon, text
 * style, background color and image, and tracking data, each null until set.
 * PromotionInfoAdapter2, shared as ADAPTER, maps these fields to tags 1 through 9.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PromotionInfo3 extends Message<PromotionInfo3, PromotionInfoBuilder> {
    public static final ProtoAdapter<PromotionInfo3> ADAPTER = new PromotionInfoAdapter2();
    public String background_color;
    public ImageInfo2 background_image;
    public TrackingParams bcm_standard_track;
    public ImageInfo2 promotion_icon;
    public Long promotion_style;
    public String promotion_text;
    public PromotionTextStyle2 promotion_text_style;
    public Integer promotion_type;
    public Integer query_promotion_priority;

    @Override // com.squareup.wire.Message
    public Message.Builder<PromotionInfo3, PromotionInfoBuilder> newBuilder() {
        createBuilder();
        return null;
    }

    public PromotionInfo3() {
        // Starts with no unknown fields.
        super(ADAPTER, ByteString.EMPTY);
    }

    public PromotionInfoBuilder createBuilder() {
        return null;
    }
}
