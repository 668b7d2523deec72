/*
 * Text-input cell holder for a layout that also carries a mutual relation view and a footer view,
 * both found by id after the base constructor runs.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class MutualRelationViewHolder extends TextInputCellViewHolder {
    public final MutualRelationView relationView;
    public final View footerView;

    public MutualRelationViewHolder(View view) {
        super(view);
        this.relationView = (MutualRelationView) view.findViewById(R.id.v1s);
        this.footerView = view.findViewById(R.id.v1v);
    }

    @Override // app.ui.TextInputCellViewHolder, app.ui.CellViewHolder
    public final int getCellId() {
        return R.id.v1w;
    }
}
