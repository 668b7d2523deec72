/*
 * Message with two optional int32 values, is_visible and share_story_post_type, read and written
 * by SharePostAdapter held in ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SharePost extends Message<SharePost, SharePostBuilder> {
    public static final ProtoAdapter<SharePost> ADAPTER = new SharePostAdapter();

    /**
     * Tag 1; it is an int32, not a boolean.
     */
    public Integer is_visible;
    public Integer share_story_post_type;

    public SharePost() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public SharePostBuilder newTypedBuilder() {
        return null;
    }
}
