/*
 * Protobuf message model with a Long, a String and a list of strings, read and sized by
 * LogInfoAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class LogInfo2 extends Message<LogInfo2, LogInfoBuilder> {
    public static final ProtoAdapter<LogInfo2> ADAPTER = new LogInfoAdapter();
    public List<String> fatal_item_ids;
    public String logid;
    public Long now;

    public LogInfoBuilder newTypedBuilder() {
        return null;
    }

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    /**
     * Starts with empty unknown fields, null scalars and the list from
     * EmptyListHolder.emptyList(), which LogInfoAdapter.decode appends to for each tag 3.
     */
    public LogInfo2() {
        super(ADAPTER, ByteString.EMPTY);
        this.fatal_item_ids = EmptyListHolder.emptyList();
        this.now = null;
        this.logid = null;
    }
}
