/*
 * Adds horizontal spacing around RecyclerView items, with kind choosing the layout and extra
 * supplying the owning screen. Kind 0 puts an 8 dp gap before every item except the first: on the
 * right in right-to-left layouts and on the left otherwise. Kind 1 pads every item 12 dp on the
 * left and gives the last item 12 dp on the right as well. Only the sides named are written; the
 * other sides of outRect stay as received.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.follow.FollowSheetFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ui.LiveHighlightPagerCell;

public class GuestItemDecoration extends ItemSpacingDecoration5 {

    public Object extra;
    public final int kind;

    public GuestItemDecoration(Object extra, int kind) {
        this.kind = kind;
        this.extra = extra;
    }

    public static final void getItemOffsets0(GuestItemDecoration slf, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            FollowSheetFragment fragment = ((FollowSheetFragment) slf.extra);
            Context context = fragment.getContext();
            // The layout direction comes from the context of the FollowSheetFragment held in
            // extra.
            if (RtlUtils.isRtl(context)) {
                outRect.right = ((int) DisplayUtils3.dpToPx(8.0F));
            } else {
                outRect.left = ((int) DisplayUtils3.dpToPx(8.0F));
            }
        }
    }

    public static final void getItemOffsets1(GuestItemDecoration slf, Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        // With 5 items lastIndex is 4, so only the view at adapter position 4 gets the trailing 12
        // dp.
        int lastIndex = ((LiveHighlightPagerCell) slf.extra).getPowerList().getState().getItemCount() - 1;
        if (parent.getChildAdapterPosition(view) == lastIndex) {
            outRect.right = (int) DisplayUtils3.dpToPx(12.0F);
        }
        outRect.left = (int) DisplayUtils3.dpToPx(12.0F);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {

        switch (this.kind) {
            case 0:
                getItemOffsets0(this, outRect, view, parent, state);
                return;
            case 1:
                getItemOffsets1(this, outRect, view, parent, state);
                return;
            default:
                super.getItemOffsets(outRect, view, parent, state);
                return;
        }
    }

}
