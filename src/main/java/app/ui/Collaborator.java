/*
 * Wire protobuf message holding an Integer collab_status and a nested UserInfo2;
 * CollabStatusAdapter handles its wire form, and the constructor gives it empty unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Collaborator extends Message<Collaborator, CollaboratorBuilder> {
    public static final ProtoAdapter<Collaborator> ADAPTER = new CollabStatusAdapter();
    public Integer collab_status;
    public UserInfo2 user_info;

    public Collaborator() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public CollaboratorBuilder newTypedBuilder() {
        return null;
    }
}
