/*
 * Wire message that wraps one list of RecommendReason2 entries, which RecommendReasonListAdapter
 * treats as repeated field 1.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class RecommendReasonList extends Message<RecommendReasonList, RecommendReasonListBuilder> {
    public static final ProtoAdapter<RecommendReasonList> ADAPTER = new RecommendReasonListAdapter();
    /**
     * Starts as an empty list so decode can add to it on a fresh instance. It stays empty if no
     * tag 1 arrives.
     */
    public List<RecommendReason2> new_user_recommended_reason_entry_list = ProtoLists.newMutableList();

    public RecommendReasonList() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public RecommendReasonListBuilder newTypedBuilder() {
        return null;
    }
}
