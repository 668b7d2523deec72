package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of InstallmentPromotion; it declares no fields, so build() makes an empty InstallmentPromotion.
 */
public final class InstallmentPromotionBuilder extends Message.Builder<InstallmentPromotion, InstallmentPromotionBuilder> {
    @Override
    public InstallmentPromotion build() {
        return new InstallmentPromotion();
    }
}
