/*
 * Wire protobuf message holding one impr_id string. Its ADAPTER, an ImpressionAdapter, does the
 * serialisation, each instance starts with empty unknown fields, and newBuilder returns whatever
 * createBuilder returns.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LogPb3 extends Message<LogPb3, LogPbBuilder2> {
    public static final ProtoAdapter<LogPb3> ADAPTER = new ImpressionAdapter();

    public String impr_id;

    public LogPb3() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public LogPbBuilder2 createBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        return createBuilder();
    }
}
