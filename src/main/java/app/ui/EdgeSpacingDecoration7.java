/*
 * Sets each item's leading inset: left in left-to-right contexts and right in right-to-left ones.
 * The item at adapter position 0 gets a wider edge inset and every other item a smaller gap, with
 * the sizes chosen by IntConfigLevels522.isEnabled(). Each value is converted from dp and rounded
 * to whole pixels. A view with no context keeps whatever the superclass call set.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingDecoration7 extends ItemSpacingDecoration5 {
    @Override // app.ui.ItemSpacingDecoration5
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        // When the check is enabled, the first item gets 21 dp and the rest get 6 dp; otherwise
        // they get 24 dp and 12 dp.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            if (!IntConfigLevels522.isEnabled()) {
                if (RtlHelper.isContextRtl(context)) {
                    rect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(24));
                    return;
                } else {
                    rect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(24));
                    return;
                }
            }
            if (!RtlHelper.isContextRtl(context)) {
                rect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(21));
                return;
            } else {
                rect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(21));
                return;
            }
        }
        if (IntConfigLevels522.isEnabled()) {
            if (RtlHelper.isContextRtl(context)) {
                rect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(6));
                return;
            } else {
                rect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(6));
                return;
            }
        }
        if (RtlHelper.isContextRtl(context)) {
            rect.right = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));
        } else {
            rect.left = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12));
        }
    }
}
