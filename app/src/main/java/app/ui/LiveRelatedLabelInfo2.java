/*
 * Wraps one nested RelatedLabel message as the single field live_related_label, which stays null
 * until decoded or set; serialization goes through the shared ADAPTER, and instances start with no
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LiveRelatedLabelInfo2 extends Message<LiveRelatedLabelInfo2, LiveRelatedLabelInfoBuilder> {
    public static final ProtoAdapter<LiveRelatedLabelInfo2> ADAPTER = new LiveRelatedLabelInfoAdapter();
    public RelatedLabel live_related_label;

    public LiveRelatedLabelInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final LiveRelatedLabelInfoBuilder newTypedBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }
}
