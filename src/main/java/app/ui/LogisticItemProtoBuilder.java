/*
 * Wire builder for LogisticItemProto messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LogisticItemProtoBuilder extends Message.Builder<LogisticItemProto, LogisticItemProtoBuilder> {
}
