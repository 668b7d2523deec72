/*
 * Holds a Wire protobuf message for one comment: its text, ids for the comment, item and user, the
 * username and an avatar image. CommentAdapter, shared as ADAPTER, serializes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Comment2 extends Message<Comment2, CommentBuilder> {
    public static final ProtoAdapter<Comment2> ADAPTER = new CommentAdapter();
    public String content;
    public Long id;
    public Long item_id;
    public ImageModel2 user_avatar;
    public Long user_id;
    public String username;

    @Override // com.squareup.wire.Message
    public Message.Builder<Comment2, CommentBuilder> newBuilder() {
        createBuilder();
        return null;
    }

    public Comment2() {
        // Starts with an empty unknown-field set.
        super(ADAPTER, ByteString.EMPTY);
    }

    public CommentBuilder createBuilder() {
        return null;
    }
}
