/*
 * Holds a Wire protobuf message for one effect: effect and resource ids, an author name, an
 * integer type and a start and end time as longs. EffectInfoAdapter, shared as ADAPTER, reads and
 * writes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class EffectInfo3 extends Message<EffectInfo3, EffectInfoBuilder> {
    public static final ProtoAdapter<EffectInfo3> ADAPTER = new EffectInfoAdapter();
    public String author_name;
    public String effect_id;
    public Long end_time;
    public String resource_id;
    public Long start_time;
    public Integer type;

    @Override // com.squareup.wire.Message
    public Message.Builder<EffectInfo3, EffectInfoBuilder> newBuilder() {
        createBuilder();
        return null;
    }

    public EffectInfo3() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public EffectInfoBuilder createBuilder() {
        return null;
    }
}
