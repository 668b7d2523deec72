/*
 * Wire message with a paywall flag, a nested SovUrllessEnabled message and an int32 status,
 * decoded by SubscriptionStatusAdapter. All three fields start null and stay null when their tags
 * are absent from the input.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SubscriptionStatus2 extends Message<SubscriptionStatus2, SubscriptionStatusBuilder> {
    public static final ProtoAdapter<SubscriptionStatus2> ADAPTER = new SubscriptionStatusAdapter();
    public Boolean should_show_paywall;
    public SovUrllessEnabled sub_only_video_gates;
    public Integer subs_status;

    public SubscriptionStatus2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final SubscriptionStatusBuilder createBuilder() {
        return null;
    }

    @Override
    public final Message.Builder newBuilder() {
        createBuilder();
        return null;
    }
}
