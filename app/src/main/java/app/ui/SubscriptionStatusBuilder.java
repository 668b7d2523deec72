package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for SubscriptionStatus2; build() makes an empty SubscriptionStatus2.
 */
public final class SubscriptionStatusBuilder extends Message.Builder<SubscriptionStatus2, SubscriptionStatusBuilder> {
    @Override
    public SubscriptionStatus2 build() {
        return new SubscriptionStatus2();
    }
}
