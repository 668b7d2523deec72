/*
 * Wire protobuf message that carries a room id, a schema string and an icon; RoomInfoAdapter sizes
 * and decodes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RoomInfo3 extends Message<RoomInfo3, RoomInfoBuilder> {
    /**
     * The Message base class serializes this type through this shared adapter.
     */
    public static final ProtoAdapter<RoomInfo3> ADAPTER = new RoomInfoAdapter();
    public Icon3 live_icon;
    public String room_id;
    public String room_schema;

    public RoomInfo3() {
        // Starts with no unknown fields, and the public fields stay null until they are set or
        // decoded.
        super(ADAPTER, ByteString.EMPTY);
    }

    public RoomInfoBuilder createBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }
}
