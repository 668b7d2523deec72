/*
 * Item spacing for a two-column grid in a feedback dialog. Each cell gets 4 dp gaps that depend on
 * its row and on whether its position is odd. For even positions, the dialog's context decides the
 * layout direction.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookFeedbackDialog;

public final class PlaybookFeedbackItemDecoration extends ItemSpacingDecoration5 {
    public final PlaybookFeedbackDialog dialog;

    public PlaybookFeedbackItemDecoration(PlaybookFeedbackDialog dialog2) {
        super();
        this.dialog = dialog2;
    }

    @Override
    public final void getItemOffsets(android.graphics.Rect outRect, View child, RecyclerView parent, RecyclerState state) {
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);
        if (viewHolder == null) {
            return;
        }
        PlaybookFeedbackDialog playbookFeedbackDialog = this.dialog;
        // Position / 2 is the row, so rows after the first get 4 dp above and below and the first
        // row gets 4 dp below only; for example, position 3 is in row 1.
        if (viewHolder.getLayoutPosition() / 2 > 0) {
            outRect.top = ViewHider.dpToPx(4);
            outRect.bottom = ViewHider.dpToPx(4);
        } else {
            outRect.bottom = ViewHider.dpToPx(4);
        }
        // Odd positions take their horizontal gap on the left whatever the layout direction.
        if (viewHolder.getLayoutPosition() % 2 != 0) {
            outRect.left = ViewHider.dpToPx(4);
            return;
        }
        // Even positions get the gap on the right unless the layout is right-to-left
        Context context = playbookFeedbackDialog.getContext();
        // Without a context the direction cannot be checked, so the left side is used, as in
        // right-to-left layouts.
        if (context == null) {
            outRect.left = ViewHider.dpToPx(4);
        } else if (!RtlUtils4.isRtl(context)) {
            outRect.right = ViewHider.dpToPx(4);
        } else {
            outRect.left = ViewHider.dpToPx(4);
        }
    }
}
