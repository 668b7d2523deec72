/*
 * Protocol buffer message with four nullable fields. RestrictionInfoAdapter decodes it and sizes
 * it through the shared ADAPTER constant.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RestrictionInfo extends Message<RestrictionInfo, RestrictionInfoBuilder> {
    public static final ProtoAdapter<RestrictionInfo> ADAPTER = new RestrictionInfoAdapter();
    public Boolean is_limited;
    public String restriction_text;
    public Long unuse_amount;
    public Long unuse_percentage;

    public final RestrictionInfoBuilder createBuilder() {
        return null;
    }

    @Override
    public final Message.Builder newBuilder() {
        return createBuilder();
    }

    public RestrictionInfo() {
        // Starts with no unknown fields. The adapter's decoder fills the public fields directly
        // afterwards.
        super(ADAPTER, ByteString.EMPTY);
    }
}
