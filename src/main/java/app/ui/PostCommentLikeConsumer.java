/*
 * Success handler for liking or unliking a comment. It sets the comment's userLiked from the flag,
 * copies that value into anchorLiked when isSelfSpace holds, and asks the comment list to refresh
 * that comment.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

public final class PostCommentLikeConsumer<T> implements ValueConsumer {
    public final SubSpaceCommentItem comment;
    public final int likeFlag;
    public final SubSpaceDetailVM vm;

    public PostCommentLikeConsumer(int flag, SubSpaceDetailVM detailVm, SubSpaceCommentItem commentItem) {
        this.comment = commentItem;
        this.likeFlag = flag;
        this.vm = detailVm;
    }

    @Override
    public final void accept(Object ignored) {
        TraceLogger.begin("SubSpaceDetailVM@ca2c.postActionComment$1");
        // Flag 0 means liked and any other value means unliked; likeCount is left untouched here.
        this.comment.commentItem.userLiked = this.likeFlag == 0;
        if (this.vm.isSelfSpace()) {
            SpaceCommentItem item = this.comment.commentItem;
            // The copy must follow the userLiked write so that anchorLiked gets the new value.
            item.anchorLiked = item.userLiked;
        }
        SubSpaceCommentList commentList = this.vm.commentState;
        if (commentList != null) {
            commentList.notifyCommentChanged(this.comment);
        }
        TraceLogger.end("SubSpaceDetailVM@ca2c.postActionComment$1");
    }
}
