/*
 * Wire builder for PromotionBanner2 messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PromotionBanner2Builder extends Message.Builder<PromotionBanner2, PromotionBanner2Builder> {
}
