/*
 * Success handler for a pgc post like action. It drops the finished request from the VM's pending
 * requests, updates the post's liked flag and like count, and hands the updated post to the
 * comment list manager.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

import webcast.api.pgc_sub.PGCPostActionRequest;

public final class PgcPostActionConsumer<T> implements ValueConsumer {
    public final SubSpaceDetailVM vm;
    public final PGCPostActionRequest request;
    public final SpaceFeedItem item;
    public final int likeFlag;

    public PgcPostActionConsumer(SubSpaceDetailVM detailVm, PGCPostActionRequest postRequest, SpaceFeedItem spaceFeedItem, int flag) {
        this.vm = detailVm;
        this.request = postRequest;
        this.item = spaceFeedItem;
        this.likeFlag = flag;
    }

    @Override
    public final void accept(Object ignored) {
        TraceLogger.begin("SubSpaceDetailVM@8e9d.postActionTopic$1");
        // The request is removed first, so it leaves the pending requests even when the item has
        // no post.
        this.vm.pendingRequests.remove(this.request);
        SpacePost post = this.item.getPost();
        if (post != null) {
            // a flag of 0 means the post was liked
            boolean liked;
            // Any nonzero flag counts as an unlike. For example, likeCount 7 with flag 0 becomes 8
            // and liked; with flag 1 it becomes 6 and unliked.
            if (this.likeFlag == 0) {
                liked = true;
            } else {
                liked = false;
            }
            post.userLiked = liked;
            if (liked) {
                post.likeCount += 1L;
            } else {
                post.likeCount -= 1L;
            }
            // If there is no manager, the post is still changed but nothing is told about it.
            SubSpaceCommentListManager manager = this.vm.commentListManager;
            if (manager != null) {
                manager.updatePost(post);
            }
        }
        TraceLogger.end("SubSpaceDetailVM@8e9d.postActionTopic$1");
    }
}
