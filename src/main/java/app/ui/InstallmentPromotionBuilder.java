package app.ui;

import com.squareup.wire.Message;

/**
 * Declares no fields. Decoding fills InstallmentPromotion directly.
 */
public final class InstallmentPromotionBuilder extends Message.Builder<InstallmentPromotion, InstallmentPromotionBuilder> {
}
