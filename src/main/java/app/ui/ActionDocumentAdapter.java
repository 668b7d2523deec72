/*
 * Maps ActionDocument to protobuf wire form, with field 1 as gid, field 2 as doc_type (int64) and
 * field 3 as repeated ActionEvent2 messages. decode starts from an empty document and appends to
 * its list. encode writes the fields in tag order and then the unknown-field bytes. encodedSize
 * sums the same four parts so that sizes agree with the written output.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ActionDocumentAdapter extends ProtoAdapter {
    public ActionDocumentAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ActionDocument.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) {
        ActionDocument actionDocument = new ActionDocument();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return actionDocument;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        // Unknown tags are read and dropped so the loop can go on to the next tag.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                    } else {
                        // Each tag-3 occurrence holds one nested event, which ActionEvent2's
                        // adapter decodes within its length-delimited bounds before it is
                        // appended. Three occurrences yield a three-element list in wire order.
                        actionDocument.actions.add(ActionEvent2.ADAPTER.decode(protoReader));
                    }
                } else {
                    actionDocument.doc_type = (Long) ProtoAdapter.INT64.decode(protoReader);
                }
            } else {
                actionDocument.gid = (String) ProtoAdapter.STRING.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) {
        ActionDocument actionDocument = (ActionDocument) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, actionDocument.gid);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, actionDocument.doc_type);
        // asRepeated writes one tag-3 entry per list element, so an empty list adds no bytes here.
        ActionEvent2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 3, actionDocument.actions);
        protoWriter.writeBytes(actionDocument.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        ActionDocument actionDocument = (ActionDocument) obj;
        return ProtoAdapter.STRING.encodedSizeWithTag(1, actionDocument.gid) + ProtoAdapter.INT64.encodedSizeWithTag(2, actionDocument.doc_type) + ActionEvent2.ADAPTER.asRepeated().encodedSizeWithTag(3, actionDocument.actions) + actionDocument.unknownFields().size();
    }
}
