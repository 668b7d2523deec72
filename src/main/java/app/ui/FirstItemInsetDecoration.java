/*
 * Gives only the first item a 6 dp inset on one side and zeroes every other item's rect,
 * overriding the superclass.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstItemInsetDecoration extends ItemSpacingDecoration {
    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            // Arabic locale puts the inset on the right side
            if (DisplayUtils.getHostContext() != null
                    && "ar".equals(ViewUtils.getLanguageCode(DisplayUtils.getHostContext().getResources().getConfiguration().locale))) {
                rect.set(0, 0, (int) DisplayUtils.dpToPx(6.0f), 0);
                return;
            }
            // Reached when the host context is null or the language code of its primary locale is
            // not "ar"; the truncated 6 dp inset then goes on the left.
            rect.set((int) DisplayUtils.dpToPx(6.0f), 0, 0, 0);
            return;
        }
        rect.set(0, 0, 0, 0);
    }
}
