/*
 * Wire protobuf message identifying an original item through its item id, an Integer index and
 * three author fields, including original_sec_author_id. Each field is a public nullable value
 * serialized by the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class OriginalWork extends Message<OriginalWork, OriginalWorkBuilder> {
    public static final ProtoAdapter<OriginalWork> ADAPTER = new OriginalWorkAdapter();
    public String original_author_id;
    public String original_author_name;
    public Integer original_index;
    public String original_item_id;
    public String original_sec_author_id;

    public OriginalWork() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final OriginalWorkBuilder newTypedBuilder() {
        return null;
    }
}
