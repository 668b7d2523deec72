/*
 * Changes the item views themselves, while the offsets come only from the superclass. The first
 * item gets an extra 8 dp of top padding and a drawable background, and every other item gets a
 * background color resolved from a theme attribute.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class FirstItemBackgroundDecoration extends ItemSpacingDecoration {
    @Override // app.ui.ItemSpacingDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition == 0) {
            view.setPadding(view.getPaddingLeft(), DimensionUtils.toPx(ScreenUtils.dpToPx(8)), view.getPaddingRight(), view.getPaddingBottom());
            view.setBackgroundResource(R.drawable.bm6);
            return;
        }
        // Because both branches set a background, a view reused from position 0 loses its
        // drawable. An unresolved color falls back to 0.
        Integer resolveColor = ThemeAttrResolver.resolveColor(R.attr.yw, view.getContext());
        view.setBackgroundColor(resolveColor != null ? resolveColor.intValue() : 0);
    }
}
