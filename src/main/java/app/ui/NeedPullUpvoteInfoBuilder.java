package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the message's generics; it declares no members.
 */
public final class NeedPullUpvoteInfoBuilder extends Message.Builder<NeedPullUpvoteInfo, NeedPullUpvoteInfoBuilder> {
}
