/*
 * Wire builder for PromotionSellingPoint2 messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PromotionSellingPoint2Builder extends Message.Builder<PromotionSellingPoint2, PromotionSellingPoint2Builder> {
}
