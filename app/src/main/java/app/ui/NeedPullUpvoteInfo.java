/*
 * Carries one optional boolean, need_pull_upvote_info, that stays null when the encoded message
 * omits tag 1; bytes are read and written through the shared ADAPTER, and each instance starts
 * with no unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class NeedPullUpvoteInfo extends Message<NeedPullUpvoteInfo, NeedPullUpvoteInfoBuilder> {
    public static final ProtoAdapter<NeedPullUpvoteInfo> ADAPTER = new NeedPullUpvoteInfoAdapter();
    public Boolean need_pull_upvote_info;

    public NeedPullUpvoteInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final NeedPullUpvoteInfoBuilder newTypedBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }
}
