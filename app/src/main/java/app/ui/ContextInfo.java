/*
 * Wire protobuf message with no declared fields; its only content is its unknown-field bytes,
 * encoded and decoded by ContextInfoAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ContextInfo
extends Message {
    public static final ProtoAdapter<ContextInfo> ADAPTER = new ContextInfoAdapter();

    /**
     * Starts with empty unknown fields, which is also what ContextInfoAdapter.decode returns.
     */
    public ContextInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public ContextInfoBuilder createBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        this.createBuilder();
        return null;
    }
}
