/*
 * Callbacks for each entry of a comment action menu. CommentMenuClickListener calls one of them
 * per tapped label, and CommentMenuActionsImpl routes them to a CommentCollectViewHolder.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.comment.model.PhotoToStickerExtra;

public abstract interface CommentMenuActions {
    void onSelect();

    void onVisible();

    void onNotInterested();

    void onAfterDismiss();

    void report();

    void reply();

    void onShare();

    void onDetail();

    void openRecord(CommentVideoModel.Type type, Comment comment);

    void onPhotoToSticker(Comment comment, PhotoToStickerExtra extra);

    void onCancel();

    void onSetTop();

    void onMute();

    void onSave();

    void copy();

    void translate();

    void resetTranslate();

    void delete();

    /**
     * Invoked from the menu only when AwemeFeatureGate is enabled, and uncollect likewise.
     */
    void collect();

    void uncollect();
}
