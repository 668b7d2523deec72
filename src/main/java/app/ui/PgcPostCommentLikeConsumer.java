/*
 * Success handler for liking or unliking a pinned pgc comment. It sets the comment's userLiked
 * from the flag, copies that value into anchorLiked when isSelfSpace holds, and asks the comment
 * list manager to refresh that comment.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

public final class PgcPostCommentLikeConsumer<T> implements ValueConsumer {
    public final PgcSubSpaceCommentItem comment;
    public final int likeFlag;
    public final SubSpaceDetailVM vm;

    public PgcPostCommentLikeConsumer(int flag, SubSpaceDetailVM detailVm, PgcSubSpaceCommentItem pinnedComment) {
        this.comment = pinnedComment;
        this.likeFlag = flag;
        this.vm = detailVm;
    }

    @Override
    public final void accept(Object ignored) {
        TraceLogger.begin("SubSpaceDetailVM@8e9d.postActionComment$1");
        // Flag 0 means liked and any other value means unliked; likeCount is left untouched here.
        this.comment.commentItem.userLiked = this.likeFlag == 0;
        if (this.vm.isSelfSpace()) {
            SpaceCommentItem item = this.comment.commentItem;
            // The copy must follow the userLiked write so that anchorLiked gets the new value.
            item.anchorLiked = item.userLiked;
        }
        SubSpaceCommentListManager manager = this.vm.commentListManager;
        if (manager != null) {
            manager.notifyCommentChanged(this.comment);
        }
        TraceLogger.end("SubSpaceDetailVM@8e9d.postActionComment$1");
    }
}
