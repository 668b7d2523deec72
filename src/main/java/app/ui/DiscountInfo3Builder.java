/*
 * Wire builder for DiscountInfo3 messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DiscountInfo3Builder extends Message.Builder<DiscountInfo3, DiscountInfo3Builder> {
}
