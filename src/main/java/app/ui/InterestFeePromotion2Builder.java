/*
 * Wire builder for InterestFeePromotion2 messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class InterestFeePromotion2Builder extends Message.Builder<InterestFeePromotion2, InterestFeePromotion2Builder> {
}
