/*
 * Protobuf message grouping a gid string, a doc_type number and a list of ActionEvent2 entries.
 * ActionDocumentAdapter reads and writes it, and SearchRecord nests it as a repeated field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class ActionDocument extends Message<ActionDocument, ActionDocumentBuilder> {
    public static final ProtoAdapter<ActionDocument> ADAPTER = new ActionDocumentAdapter();
    public List<ActionEvent2> actions;
    public Long doc_type;
    public String gid;

    // Empty message with a mutable action list, filled by the adapter while decoding
    public ActionDocument() {
        super(ADAPTER, ByteString.EMPTY);
        this.actions = ListUtils15.newEmptyList();
    }

    public ActionDocument(String str, Long l, List<ActionEvent2> list) {
        this(str, l, list, ByteString.EMPTY);
    }

    /**
     * The list is passed through ListUtils15.checkList under the name "actions" before being
     * stored. The ByteString is the unknown-field block that encode appends last.
     */
    public ActionDocument(String str, Long l, List<ActionEvent2> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.gid = str;
        this.doc_type = l;
        this.actions = ListUtils15.checkList("actions", list);
    }

    @Override // com.squareup.wire.Message
    public final ActionDocumentBuilder newBuilder() {
        return null;
    }
}
