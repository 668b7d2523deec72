/*
 * Converts CollaboratorList to and from protobuf wire form: tag 1 carries should_display_tag as a
 * bool, and tag 2 carries each Collaborator as its own length-delimited entry. encode writes tag
 * 1, then tag 2, then the unknown-field bytes, and encodedSize sums the same three parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CollaboratorListAdapter extends ProtoAdapter<CollaboratorList> {
    public CollaboratorListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, CollaboratorList.class);
    }

    @Override
    public int encodedSize(CollaboratorList collaboratorList) {
        // asRepeated sizes each list element with its own key, so an empty list adds 0, and a null
        // bool also adds 0.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, collaboratorList.should_display_tag) + Collaborator.ADAPTER.asRepeated().encodedSizeWithTag(2, collaboratorList.collaborators) + collaboratorList.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, CollaboratorList collaboratorList) {
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 1, collaboratorList.should_display_tag);
        Collaborator.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, collaboratorList.collaborators);
        protoWriter.writeBytes(collaboratorList.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public CollaboratorList decode(ProtoReader protoReader) {
        CollaboratorList collaboratorList = new CollaboratorList();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return collaboratorList;
            } else if (nextTag == 1) {
                collaboratorList.should_display_tag = ProtoAdapter.BOOL.decode(protoReader);
            } else if (nextTag != 2) {
                // Unknown tags are read and dropped to keep the reader on the next key.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                // Each tag 2 entry appends one Collaborator, so three entries give a list of size
                // 3 in wire order.
                collaboratorList.collaborators.add(Collaborator.ADAPTER.decode(protoReader));
            }
        }
    }
}
