/*
 * Action-bar element for a mutual relation cell. Its presenter is an ExposeHandler built from the
 * cell with the constant 2, created once in the constructor and returned on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.mutual.MutualRelationCell;

public final class MutualRelationCellViewHolder extends ActionBarAssemBase {
    public final ExposeHandler cellState;

    public MutualRelationCellViewHolder(MutualRelationCell cell) {
        this.cellState = new ExposeHandler(cell, 2);
    }

    @Override
    public final ActionBarPresenter getPresenter() {
        return this.cellState;
    }

}
