/*
 * Wire builder for PromotionExtraInfo2 messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PromotionExtraInfo2Builder extends Message.Builder<PromotionExtraInfo2, PromotionExtraInfo2Builder> {
}
