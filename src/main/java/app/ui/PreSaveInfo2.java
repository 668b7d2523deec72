/*
 * Holds pre-save details as a protobuf message, converted by PreSaveInfoAdapter: repeated
 * EntityMapping entries, a schema string, an int64 end time and an int32 button type.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PreSaveInfo2 extends Message<PreSaveInfo2, MessageBuilder48> {
    public static final ProtoAdapter<PreSaveInfo2> ADAPTER = new PreSaveInfoAdapter();
    public Integer button_type;
    /**
     * Starts empty, so decoding only appends to it and an untouched message encodes nothing for
     * this field.
     */
    public List<EntityMapping> dsp_entity_infos = ListUtils15.newMutableList();
    public Long end_time;
    public String schema;

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public PreSaveInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public MessageBuilder48 newTypedBuilder() {
        return null;
    }
}
