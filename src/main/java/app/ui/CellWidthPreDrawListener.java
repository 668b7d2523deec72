/*
 * One-shot pre-draw check that keeps the shared static MixListViewHolder.headerSpacing in step
 * with the cell's current item width. It unregisters itself first, so it acts on a single frame.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.mix.profile.entry.PlaylistShowManageCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CellWidthPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final PlaylistShowManageCell cell;

    public final PlaylistShowManageItem item;

    public CellWidthPreDrawListener(PlaylistShowManageCell cellField, PlaylistShowManageItem itemField) {
        this.cell = cellField;
        this.item = itemField;
    }

    @Override
    public final boolean onPreDraw() {
        ViewTreeObserver viewTreeObserver =
            this.cell.itemView.getViewTreeObserver();
        ViewUtils5.removeOnPreDraw(viewTreeObserver, this);
        // When the width has changed, the new value is stored, the item's optional onWidthChanged
        // callback runs and a relayout is requested. Returning false skips this frame so that it
        // is redrawn with the new spacing.
        if (MixListViewHolder.headerSpacing != this.cell.itemView.getWidth()) {
            MixListViewHolder.headerSpacing = this.cell.itemView.getWidth();
            Function0<Unit> onWidthChangedFun0 = this.item.onWidthChanged;
            if (onWidthChangedFun0 != null) {
                onWidthChangedFun0.invoke();
            }
            this.cell.itemView.requestLayout();
            return false;
        }
        return true;
    }
}
