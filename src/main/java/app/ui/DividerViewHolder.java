/*
 * Text-input cell holder for a layout that also holds a divider view, looked up after the base
 * constructor has found the cell.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class DividerViewHolder extends TextInputCellViewHolder {
    public final View divider;

    public DividerViewHolder(View view) {
        super(view);
        this.divider = view.findViewById(R.id.quk);
    }

    @Override // app.ui.TextInputCellViewHolder, app.ui.CellViewHolder
    public final int getCellId() {
        return R.id.qul;
    }
}
