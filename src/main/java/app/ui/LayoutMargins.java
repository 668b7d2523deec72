/*
 * Wire protobuf message holding four Float edge values and a version String. Boxed Floats can be
 * null, so an unset edge differs from 0.0. Serialization goes through the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LayoutMargins extends Message<LayoutMargins, LayoutMarginsBuilder> {
    public static final ProtoAdapter<LayoutMargins> ADAPTER = new LayoutMarginsAdapter();
    public Float bottom;
    public Float left;
    public Float right;
    public Float top;
    public String version;

    public LayoutMargins() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final LayoutMarginsBuilder newTypedBuilder() {
        return null;
    }
}
