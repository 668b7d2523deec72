package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to NowPostInfoProto; it declares no members itself.
 */
public final class NowPostInfoProtoBuilder extends Message.Builder<NowPostInfoProto, NowPostInfoProtoBuilder> {
}
