package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to MainOrderInfoProto; it declares no members itself.
 */
public final class MainOrderInfoProtoBuilder extends Message.Builder<MainOrderInfoProto, MainOrderInfoProtoBuilder> {
}
