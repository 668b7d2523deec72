/*
 * Menu action handler bound to one CommentCollectViewHolder. Report, copy, delete, collect and
 * uncollect act on the holder's current item and do nothing while it is null. Translate and
 * resetTranslate forward straight to the holder, and openRecord chooses between recording and the
 * input box. The remaining entries have empty bodies.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.comment.model.PhotoToStickerExtra;
import com.ss.android.ugc.aweme.favorites.business.comment.CommentCollectViewHolder;

public final class CommentMenuActionsImpl implements CommentMenuActions {
    /**
     * Every action reads the holder's fields at call time, so it follows whatever item the holder
     * shows when the entry is tapped.
     */
    public final CommentCollectViewHolder holder;

    @Override
    public void onSelect() {
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onNotInterested() {
    }

    @Override
    public void onAfterDismiss() {
    }

    @Override
    public void report() {
        // Reporting needs both an activity and an item; if either is null, the tap is ignored.
        if (this.holder.mActivity != null) {
            if (this.holder.mItem != null) {
                this.holder.report(this.holder.mActivity, this.holder.mItem);
            }
        }
    }

    @Override
    public void reply() {
    }

    @Override
    public void onShare() {
    }

    @Override
    public void onDetail() {
    }

    @Override
    public void onPhotoToSticker(Comment comment, PhotoToStickerExtra extra) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSetTop() {
    }

    @Override
    public void onMute() {
    }

    @Override
    public void onSave() {
    }

    @Override
    public void resetTranslate() {
        // There is no item check here, unlike copy and delete.
        this.holder.resetTranslate();
    }

    @Override
    public void collect() {
        if (this.holder.mItem != null) {
            // Status 1 is passed to commentCollect here, and uncollect below passes 0.
            this.holder.commentCollect(this.holder.mItem, 1);
        }
    }

    @Override
    public void translate() {
        this.holder.translate();
    }

    @Override
    public void uncollect() {
        if (this.holder.mItem != null) {
            this.holder.commentCollect(this.holder.mItem, 0);
        }
    }

    @Override
    public void copy() {
        if (this.holder.mItem != null) {
            this.holder.copy(this.holder.mItem);
        }
    }

    @Override
    public void delete() {
        if (this.holder.mItem != null) {
            this.holder.delete(this.holder.mItem);
        }
    }

    public CommentMenuActionsImpl(CommentCollectViewHolder commentCollectViewHolder) {
        this.holder = commentCollectViewHolder;
    }

    // Opens the recorder when it is enabled, else falls back to the comment input if it is visible.
    @Override
    public void openRecord(CommentVideoModel.Type type, Comment comment) {
        if (type == CommentVideoModel.Type.COMMENT) {
            ModeExclusionGate.instance.getClass();
            if (ModeExclusionGate.isEnabled()) {
                this.holder.openRecord("comment_press", type, comment);
                return;
            }
        }
        CommentInputManager commentInputManager = this.holder.mCommentInputManager;
        // A type other than COMMENT fails both checks and the call does nothing; any other
        // CommentVideoModel.Type opens neither the recorder nor the input.
        if (commentInputManager != null && commentInputManager.inputVisible && type == CommentVideoModel.Type.COMMENT) {
            commentInputManager.showInputForComment("comment_press", type, comment);
        }
    }
}
