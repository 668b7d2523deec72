/*
 * Holds a Wire protobuf message for a promotion tip: a plain text, a rich-text form, an icon and a
 * usable end time, each null until set. PromotionContentAdapter, shared as ADAPTER, converts it to
 * and from bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PromotionTip extends Message<PromotionTip, PromotionTipBuilder> {
    public static final ProtoAdapter<PromotionTip> ADAPTER = new PromotionContentAdapter();
    public String content;
    public TemplateText2 content_rich_text;
    public Icon3 icon;
    public Long promotion_usable_end_time;

    @Override // com.squareup.wire.Message
    public Message.Builder<PromotionTip, PromotionTipBuilder> newBuilder() {
        createBuilder();
        return null;
    }

    public PromotionTip() {
        // Starts with no unknown fields, so nothing extra is appended when encoding.
        super(ADAPTER, ByteString.EMPTY);
    }

    public PromotionTipBuilder createBuilder() {
        return null;
    }
}
