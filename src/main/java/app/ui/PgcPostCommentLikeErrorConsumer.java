/*
 * Failure handler for a pgc comment like action. After reporting the error, it reverses the
 * attempted change on the comment by adjusting userLiked and likeCount. It mirrors userLiked into
 * anchorLiked for a self space and notifies the comment list manager.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

public final class PgcPostCommentLikeErrorConsumer<T> implements ValueConsumer {
    public final SubSpaceDetailVM vm;
    public final PgcSubSpaceCommentItem comment;
    public final int likeFlag;

    public PgcPostCommentLikeErrorConsumer(int flag, SubSpaceDetailVM detailVm, PgcSubSpaceCommentItem pinned) {
        this.vm = detailVm;
        this.comment = pinned;
        this.likeFlag = flag;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("SubSpaceDetailVM@8e9d.postActionComment$2");
        Throwable error = (Throwable) value;
        ErrorToaster.reportError(AppThreadUtils.getAppContext(), error);
        SubSpaceDetailVM detailVm = this.vm;
        PgcSubSpaceCommentItem target = this.comment;
        int flag = this.likeFlag;
        detailVm.getClass();
        // the request failed, so the like state is set back the other way
        SpaceCommentItem item = target.commentItem;
        boolean liked;
        // This is the inverse of the success rule. A nonzero flag, meaning an unlike was tried,
        // restores liked and adds one; flag 0 restores unliked and subtracts one. For example,
        // flag 0 with likeCount 5 leaves userLiked false and likeCount 4.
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
        SubSpaceCommentListManager manager = this.vm.commentListManager;
        if (manager != null) {
            manager.notifyCommentChanged(this.comment);
        }
        TraceLogger.end("SubSpaceDetailVM@8e9d.postActionComment$2");
    }
}
