/*
 * Wire builder for CardInfo3 messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class CardInfo3Builder extends Message.Builder<CardInfo3, CardInfo3Builder> {
}
