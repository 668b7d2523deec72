/*
 * Holds a Wire protobuf message for a game tag: game and tag ids, a publisher task id, an integer
 * post origin and nested game attribute info. GameTagAdapter, shared as ADAPTER, serializes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GameTag2 extends Message<GameTag2, GameTagBuilder> {
    public static final ProtoAdapter<GameTag2> ADAPTER = new GameTagAdapter();
    public GameAttrInfo2 game_attr_info;
    public Long game_id;
    public Long game_tag_id;
    public Integer post_from;
    public Long publisher_task_id;

    @Override // com.squareup.wire.Message
    public Message.Builder<GameTag2, GameTagBuilder> newBuilder() {
        createBuilder();
        return null;
    }

    public GameTag2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public GameTagBuilder createBuilder() {
        return null;
    }
}
