/*
 * Holds a Wire protobuf message recording a presence check: a presence flag, an integer reason
 * when not present, the user query and a matched instruction as a long. PresentCheckAdapter,
 * shared as ADAPTER, serializes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PresentCheck extends Message<PresentCheck, PresentCheckBuilder> {
    public static final ProtoAdapter<PresentCheck> ADAPTER = new PresentCheckAdapter();
    public Long interactive_rec_matched_instruction;
    public Boolean is_present;
    public Integer no_present_reason;
    public String user_query;

    @Override // com.squareup.wire.Message
    public Message.Builder<PresentCheck, PresentCheckBuilder> newBuilder() {
        createBuilder();
        return null;
    }

    public PresentCheck() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public PresentCheckBuilder createBuilder() {
        return null;
    }
}
