/*
 * Click handler for a dialog list of comment menu options. It closes the dialog and fetches the
 * label at the tapped position from the options list. It then compares that label with menu
 * strings loaded from the context's resources in a fixed order and calls the matching
 * CommentMenuActions method, so the first match wins. Several labels share one action, and collect
 * and uncollect also require AwemeFeatureGate. A label that matches nothing leaves only the
 * dismissal.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class CommentMenuClickListener implements DialogInterface.OnClickListener {
    public final CommentMenuActions actions;
    public final List<String> options;
    public final Context context;
    public final Comment comment;

    /**
     * The list must hold the labels in the same order as the dialog rows, since the row index is
     * used to look a label up.
     */
    public CommentMenuClickListener(Context context, CommentActionMenu commentActionMenu, Comment comment, List list) {
        this.context = context;
        this.actions = commentActionMenu;
        this.comment = comment;
        this.options = list;
    }

    // Matches the chosen option's label against the menu strings and runs its action.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissal comes first, so the dialog closes even when no branch matches.
        dialog.dismiss();
        String str = ListProtector.get(this.options, which);
        // Each comparison reloads its string; TextUtils.equals matches a null label only against a
        // null string, so a null label runs nothing.
        if (TextUtils.equals(str, this.context.getResources().getString(R.string.jo1))) {
            this.actions.onMute();
        } else if (TextUtils.equals(str, this.context.getResources().getString(R.string.r6a))) {
            this.actions.report();
        } else if (TextUtils.equals(str, this.context.getResources().getString(R.string.g62))) {
            this.actions.delete();
        } else if (TextUtils.equals(str, this.context.getResources().getString(R.string.ffw))) {
            this.actions.copy();
        } else if (TextUtils.equals(str, this.context.getResources().getString(R.string.f8t))) {
            this.actions.translate();
        } else if (TextUtils.equals(str, this.context.getResources().getString(R.string.f8g))) {
            this.actions.resetTranslate();
        } else if (TextUtils.equals(str, this.context.getResources().getString(R.string.f7r))) {
            this.actions.onSetTop();
        } else if (TextUtils.equals(str, this.context.getResources().getString(R.string.f90))) {
            this.actions.onDetail();
        } else if (TextUtils.equals(str, this.context.getResources().getString(R.string.f8f))) {
            this.actions.openRecord(CommentVideoModel.Type.COMMENT, this.comment);
        } else if (TextUtils.equals(str, this.context.getResources().getString(R.string.f6h))) {
            this.actions.reply();
        } else if ((TextUtils.equals(str, this.context.getResources().getString(R.string.iu5)) || TextUtils.equals(str, this.context.getResources().getString(R.string.iu6))) && AwemeFeatureGate.isEnabled()) {
            this.actions.collect();
        } else if (TextUtils.equals(str, this.context.getResources().getString(R.string.iu8)) && AwemeFeatureGate.isEnabled()) {
            this.actions.uncollect();
        } else if (TextUtils.equals(str, this.context.getResources().getString(R.string.a0q)) || TextUtils.equals(str, this.context.getResources().getString(R.string.a0p))) {
            this.actions.onSave();
        } else if (TextUtils.equals(str, this.context.getResources().getString(R.string.y9y))) {
            // Mute is also reached from the first label, and both run the same method.
            this.actions.onMute();
        } else if (TextUtils.equals(str, this.context.getResources().getString(R.string.c6p))) {
            this.actions.onNotInterested();
        } else if (TextUtils.equals(str, this.context.getResources().getString(R.string.c7_))) {
            this.actions.onNotInterested();
        }
    }
}
