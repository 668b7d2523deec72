/*
 * Protobuf message carrying two nullable Integers and three nullable Booleans, encoded and decoded
 * through ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ReactionControl extends Message<ReactionControl, ReactionControlBuilder> {
    public static final ProtoAdapter<ReactionControl> ADAPTER = new ReactionControlAdapter();
    public Integer blur_comment_action;
    public Integer blur_like_action;
    public Boolean disable_comment;
    public Boolean disable_like;
    public Boolean disable_reaction;

    @Override // com.squareup.wire.Message
    public ReactionControlBuilder newBuilder() {
        return null;
    }

    public ReactionControl() {
        // Passes ADAPTER and ByteString.EMPTY to the base, so a new instance has no unknown
        // fields.
        super(ADAPTER, ByteString.EMPTY);
    }

}
