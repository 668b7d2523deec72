package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to LinkTextProto; it declares no members itself.
 */
public final class LinkTextProtoBuilder extends Message.Builder<LinkTextProto, LinkTextProtoBuilder> {
}
