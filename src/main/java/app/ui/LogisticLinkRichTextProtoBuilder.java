/*
 * Wire builder for LogisticLinkRichTextProto messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LogisticLinkRichTextProtoBuilder extends Message.Builder<LogisticLinkRichTextProto, LogisticLinkRichTextProtoBuilder> {
}
