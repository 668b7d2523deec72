/*
 * Click listener for a dialog list. Each row has a label paired with a comment action. A tap
 * dismisses the dialog, then runs the chosen row's action with the stored context and the cell's
 * comment.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.ugc.aweme.ad.comment.component.BaseCommerceCommentPowerCell;
import com.ss.android.ugc.aweme.comment.model.Comment;

import kotlin.Pair;

public final class CommentDialogClickListener implements DialogInterface.OnClickListener {
    public final Pair<String, CommentClickAction<Comment>>[] pairs;
    public final Context context;
    public final BaseCommerceCommentPowerCell cell;

    public CommentDialogClickListener(Pair[] pairs, Context context, BaseCommerceCommentPowerCell cell) {
        this.pairs = pairs;
        this.context = context;
        this.cell = cell;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which is the index of the tapped row and must lie inside the pairs array. For example,
        // tapping the second row runs the action in pairs[1]. An index out of range throws
        // ArrayIndexOutOfBoundsException after the dialog has been dismissed.
        this.pairs[which].getSecond().onClick(this.context, this.cell.comment);
    }
}
