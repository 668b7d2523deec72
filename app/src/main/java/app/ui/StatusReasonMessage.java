/*
 * Wire message with a mutable int status and string reason, serialized through the shared ADAPTER.
 * Each instance starts with empty unknown fields and is filled in by decode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class StatusReasonMessage extends Message<StatusReasonMessage, StatusReasonBuilder> {
    public static final ProtoAdapter<StatusReasonMessage> ADAPTER = new StatusReasonAdapter();
    public String reason;
    public Integer status;

    @Override // com.squareup.wire.Message
    public StatusReasonBuilder newBuilder() {
        return null;
    }

    public StatusReasonMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
