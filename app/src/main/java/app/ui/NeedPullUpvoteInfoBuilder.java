package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the message's generics; it declares no fields.
 */
public final class NeedPullUpvoteInfoBuilder extends Message.Builder<NeedPullUpvoteInfo, NeedPullUpvoteInfoBuilder> {
    @Override
    public NeedPullUpvoteInfo build() {
        return new NeedPullUpvoteInfo();
    }
}
