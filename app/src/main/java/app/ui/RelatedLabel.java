/*
 * Holds one label's fields, the strings label_starling_key and label_type and the 64-bit
 * related_room_id, each null until decoded or set; it is serialized through the static ADAPTER and
 * nested inside LiveRelatedLabelInfo2.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RelatedLabel extends Message<RelatedLabel, RelatedLabelBuilder> {
    public static final ProtoAdapter<RelatedLabel> ADAPTER = new RelatedLabelAdapter();
    public String label_starling_key;
    public String label_type;
    public Long related_room_id;

    public RelatedLabel() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final RelatedLabelBuilder newTypedBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }
}
