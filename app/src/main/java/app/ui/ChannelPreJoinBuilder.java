/*
 * Mutable holder that decode and newBuilder fill before build makes a ChannelPreJoin.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ChannelPreJoinBuilder extends Message.Builder<ChannelPreJoin, ChannelPreJoinBuilder> {
    public Long channel_id;
    public Boolean is_pre_join;

    @Override
    public ChannelPreJoin build() {
        // Both fields are required; if either is null, missingRequiredFields is called and the
        // method does not return normally.
        if (this.channel_id != null && this.is_pre_join != null) {
            return new ChannelPreJoin(this.channel_id, this.is_pre_join, buildUnknownFields());
        }
        Internal.missingRequiredFields(this.channel_id, "channel_id", this.is_pre_join, "is_pre_join");
        throw null;
    }
}
