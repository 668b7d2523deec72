/*
 * Wire message holding three strings, text, detail and recommend_reason, serialized by
 * RecommendReasonAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RecommendReason2 extends Message<RecommendReason2, RecommendReasonBuilder> {
    public static final ProtoAdapter<RecommendReason2> ADAPTER = new RecommendReasonAdapter();
    public String detail;
    public String recommend_reason;
    /**
     * Null when unset, as are the other two.
     */
    public String text;

    public RecommendReason2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public RecommendReasonBuilder newTypedBuilder() {
        return null;
    }
}
