/*
 * Wire builder for OrderNotesText messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class OrderNotesTextBuilder extends Message.Builder<OrderNotesText, OrderNotesTextBuilder> {
}
