/*
 * Paints a background behind each child of the contact list, choosing the drawable from the
 * child's adapter position and the total item count. It also reserves vertical gaps above the
 * first content row and below the last row. The drawables come from lazy fields on the assem, and
 * both the gap sizes and the header background depend on the edit-save-local setting.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.assem.VerticalContactListAssem;

import java.util.Iterator;

public final class ContactListItemDecoration extends ItemSpacingDecoration5 {
    public final VerticalContactListAssem assem;

    public ContactListItemDecoration(VerticalContactListAssem verticalContactListAssem) {
        this.assem = verticalContactListAssem;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerState recyclerState) {
        // Visits each element the iterable yields for the list, treating each element as a child
        // View.
        Iterator it = new ChildViewIterable2(recyclerView, 0).iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // The running counter is checked only for overflow and is not otherwise used.
            int i2 = i + 1;
            if (i < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            View view = (View) next;
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            RecyclerAdapter adapter = recyclerView.getAdapter();
            // With no adapter the count is 0.
            int itemCount = adapter != null ? adapter.getItemCount() : 0;
            // Position 0 gets a transparent shape or the emptyStateLazy drawable; position 1 gets
            // emptyStateLazy when it is the only content row, else selectAllLazy; the last row
            // gets searchLazy; the others get footerLazy. For example, with 5 items: 0 header, 1
            // selectAll, 2 and 3 footer, 4 search.
            if (childAdapterPosition != 0) {
                if (childAdapterPosition != 1) {
                    if (childAdapterPosition == itemCount - 1) {
                        ((Drawable) this.assem.searchLazy.getValue()).setBounds(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        ((Drawable) this.assem.searchLazy.getValue()).draw(canvas);
                    } else {
                        ((Drawable) this.assem.footerLazy.getValue()).setBounds(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        ((Drawable) this.assem.footerLazy.getValue()).draw(canvas);
                    }
                } else if (itemCount == 2) {
                    ((Drawable) this.assem.emptyStateLazy.getValue()).setBounds(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    ((Drawable) this.assem.emptyStateLazy.getValue()).draw(canvas);
                } else {
                    // With the flag on, the background reaches 8dp above the row into the 18dp top
                    // gap that getItemOffsets reserves for position 1.
                    final int pixelSize = EditSaveLocalHelper.isEditSaveLocalEnabled() ? DimensionUtils2.toPixelSize(DpConverter2.dp(Integer.valueOf(8))) : 0;
                    ((Drawable) this.assem.selectAllLazy.getValue()).setBounds(view.getLeft(), view.getTop() - pixelSize, view.getRight(), view.getBottom());
                    ((Drawable) this.assem.selectAllLazy.getValue()).draw(canvas);
                }
            } else if (EditSaveLocalHelper.isEditSaveLocalEnabled()) {
                // A rectangle filled with color 0 is fully transparent, so the header shows no
                // visible background when the flag is on.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(0);
                gradientDrawable.setBounds(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                gradientDrawable.setColor(0);
                gradientDrawable.draw(canvas);
            } else {
                ((Drawable) this.assem.emptyStateLazy.getValue()).setBounds(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                ((Drawable) this.assem.emptyStateLazy.getValue()).draw(canvas);
            }
            i = i2;
        }
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        // The base offsets are computed first; the cases below replace them entirely via rect.set,
        // and rows that match no case keep them.
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // The header row at position 0 gets no extra spacing.
        if (childAdapterPosition != 0) {
            RecyclerAdapter adapter = recyclerView.getAdapter();
            int itemCount = adapter != null ? adapter.getItemCount() : 0;
            // The top gap is 18dp when edit-save-local is on and 12dp otherwise.
            int pixelSize = DimensionUtils2.toPixelSize(DpConverter2.dp((Integer) (EditSaveLocalHelper.isEditSaveLocalEnabled() ? 18 : 12)));
            // The bottom gap is 16dp only when the "edit_share_panel_bottom_offset" setting reads
            // 1; otherwise it is 0.
            int pixelSize2 = SmartSettingsManager.getInstance().getInt(31744, 0, "edit_share_panel_bottom_offset", true) == 1 ? DimensionUtils2.toPixelSize(DpConverter2.dp((Integer) 16)) : 0;
            // When there are 2 items the single content row is both first and last, so it takes
            // both the top and the bottom gap.
            if (itemCount == 2) {
                rect.set(0, pixelSize, 0, pixelSize2);
            } else if (childAdapterPosition == 1) {
                rect.set(0, pixelSize, 0, 0);
            } else if (childAdapterPosition == itemCount - 1) {
                rect.set(0, 0, 0, pixelSize2);
            }
        }
    }
}
