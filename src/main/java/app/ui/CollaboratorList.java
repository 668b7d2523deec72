/*
 * Wire protobuf message with a repeated Collaborator field and a Boolean should_display_tag, whose
 * wire form CollaboratorListAdapter handles.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class CollaboratorList extends Message<CollaboratorList, CollaboratorListBuilder> {
    public static final ProtoAdapter<CollaboratorList> ADAPTER = new CollaboratorListAdapter();
    /**
     * CollaboratorListAdapter.decode appends to this list, so it must start non-null and accept
     * add.
     */
    public List<Collaborator> collaborators = ListUtils15.newMutableList();
    public Boolean should_display_tag;

    public CollaboratorList() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public CollaboratorListBuilder newTypedBuilder() {
        return null;
    }
}
