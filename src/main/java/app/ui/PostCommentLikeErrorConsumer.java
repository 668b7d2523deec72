/*
 * Failure handler for a comment like action. After reporting the error, it reverses the attempted
 * change on the comment by adjusting userLiked and likeCount. It mirrors userLiked into
 * anchorLiked for a self space and asks the comment list to refresh the comment.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

public final class PostCommentLikeErrorConsumer<T> implements ValueConsumer {
    public final SubSpaceDetailVM vm;
    public final SubSpaceCommentItem comment;
    public final int likeFlag;

    public PostCommentLikeErrorConsumer(int flag, SubSpaceDetailVM detailVm, SubSpaceCommentItem commentItem) {
        this.vm = detailVm;
        this.comment = commentItem;
        this.likeFlag = flag;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("SubSpaceDetailVM@ca2c.postActionComment$2");
        Throwable error = (Throwable) value;
        ErrorToaster.reportError(AppThreadUtils.getAppContext(), error);
        SubSpaceDetailVM detailVm = this.vm;
        SubSpaceCommentItem target = this.comment;
        int flag = this.likeFlag;
        detailVm.getClass();
        // the request failed, so the like state is set back the other way
        SpaceCommentItem item = target.commentItem;
        boolean liked;
        // This is the inverse of the success rule. A nonzero flag, meaning an unlike was tried,
        // restores liked and adds one; flag 0 restores unliked and subtracts one. For example,
        // flag 2 with likeCount 9 leaves userLiked true and likeCount 10.
        if (flag != 0) {
            liked = true;
        } else {
            liked = false;
        }
        item.userLiked = liked;
        if (liked) {
            item.likeCount += 1L;
        } else {
            item.likeCount -= 1L;
        }
        // This comes after userLiked is set, so anchorLiked copies the restored value.
        if (detailVm.isSelfSpace()) {
            SpaceCommentItem item1 = target.commentItem;
            item1.anchorLiked = item1.userLiked;
        }
        SubSpaceCommentList commentList = this.vm.commentState;
        if (commentList != null) {
            commentList.notifyCommentChanged(this.comment);
        }
        TraceLogger.end("SubSpaceDetailVM@ca2c.postActionComment$2");
    }
}
