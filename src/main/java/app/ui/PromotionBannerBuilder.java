/*
 * Builder type required by PromotionBanner3's Message type parameters; it declares nothing of its
 * own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PromotionBannerBuilder extends Message.Builder<PromotionBanner3, PromotionBannerBuilder> {
}
