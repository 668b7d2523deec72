/*
 * Mutable holder that pairs a poll option with its post and is tagged as an ExtraParamMarker.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePollOption;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;

public final class PollVoteRecord implements ExtraParamMarker {
    public SpacePollOption option;
    public SpacePost post;
}
