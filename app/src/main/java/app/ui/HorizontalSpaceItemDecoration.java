/*
 * Puts a fixed horizontal gap before every item except the first. The gap goes on the left when
 * RtlUtils4.isRtl is false and on the right when it is true.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSpaceItemDecoration extends ItemSpacingDecoration5 {
    public final int spacing;
    public final Context context;

    public HorizontalSpaceItemDecoration(Context context) {
        this.context = context;
        // Computed once here from 4.0 and the given context, then truncated to int.
        this.spacing = (int) ViewVisibility4.dpToPx(4.0F, context);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Position 0 and the negative no-position value both fail this test and get no gap.
        if (childAdapterPosition > 0) {
            if (!RtlUtils4.isRtl(this.context)) {
                rect.left = this.spacing;
            } else {
                rect.right = this.spacing;
            }
        }
    }
}
