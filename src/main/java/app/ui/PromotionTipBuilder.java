package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for PromotionTip; it adds nothing to Message.Builder.
 */
public final class PromotionTipBuilder extends Message.Builder<PromotionTip, PromotionTipBuilder> {
}
