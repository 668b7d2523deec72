/*
 * Builder type for MessageType9; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MessageTypeBuilder extends Message.Builder<MessageType9, MessageTypeBuilder> {
}
