package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for SharePost; build() makes an empty SharePost.
 */
public final class SharePostBuilder extends Message.Builder<SharePost, SharePostBuilder> {
    @Override
    public SharePost build() {
        return new SharePost();
    }
}
