/*
 * Wire builder for DiscountInfo2 messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DiscountInfo2Builder extends Message.Builder<DiscountInfo2, DiscountInfo2Builder> {
}
