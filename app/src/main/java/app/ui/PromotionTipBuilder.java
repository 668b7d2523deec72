package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for PromotionTip; it builds an empty message.
 */
public final class PromotionTipBuilder extends Message.Builder<PromotionTip, PromotionTipBuilder> {
    @Override
    public PromotionTip build() {
        return new PromotionTip();
    }
}
