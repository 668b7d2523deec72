/*
 * Wire builder for DiscountBack messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DiscountBackBuilder extends Message.Builder<DiscountBack, DiscountBackBuilder> {
}
