/*
 * Item decoration that spaces horizontal neighbours by dimension yd, giving each inner edge half
 * the gap and the outer edges of the list none.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class HorizontalSpacingDecoration extends ItemDecorationBase {
    public final Context context;

    public HorizontalSpacingDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 8 is View.GONE; a gone item keeps the offsets the base class set.
        if (view.getVisibility() == 8) {
            return;
        }
        Context context = this.context;
        int dimensionPixelSize = 0;
        try {
            // A missing dimension leaves the gap at 0 instead of throwing.
            dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.yd);
        } catch (Resources.NotFoundException unused) {
        }
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        RecyclerAdapter adapter = parent.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // Half the spacing on each inner side; none on the outer edges of the first and last items
        outRect.left = childAdapterPosition == 0 ? 0 : dimensionPixelSize / 2;
        // Example: gap 16 px and 3 items: item 0 gets 0 and 8, item 1 gets 8 and 8, item 2 gets 8
        // and 0; an odd gap such as 15 gives 7 per side.
        outRect.right = childAdapterPosition == itemCount - 1 ? 0 : dimensionPixelSize / 2;
    }
}
