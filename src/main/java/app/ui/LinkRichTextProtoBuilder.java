package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to LinkRichTextProto; it declares no members itself.
 */
public final class LinkRichTextProtoBuilder extends Message.Builder<LinkRichTextProto, LinkRichTextProtoBuilder> {
}
