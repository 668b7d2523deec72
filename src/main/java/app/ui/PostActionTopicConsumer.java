/*
 * Success handler for a post like action. It drops the finished request from the VM's pending
 * requests, updates the post's liked flag and like count, and has the comment list update the rows
 * holding that post.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

import webcast.api.sub.PostActionRequest;

public final class PostActionTopicConsumer<T> implements ValueConsumer {
    public final SubSpaceDetailVM vm;
    public final PostActionRequest request;
    public final SpaceItem item;
    public final int likeFlag;

    public PostActionTopicConsumer(SubSpaceDetailVM detailVm, PostActionRequest postRequest, SpaceItem spaceItem, int flag) {
        this.vm = detailVm;
        this.request = postRequest;
        this.item = spaceItem;
        this.likeFlag = flag;
    }

    @Override
    public final void accept(Object ignored) {
        TraceLogger.begin("SubSpaceDetailVM@ca2c.postActionTopic$1");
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
            // If the comment list is absent, the post is still changed but no row is updated.
            SubSpaceCommentList commentList = this.vm.commentState;
            if (commentList != null) {
                commentList.updatePostInRows(post);
            }
        }
        TraceLogger.end("SubSpaceDetailVM@ca2c.postActionTopic$1");
    }
}
