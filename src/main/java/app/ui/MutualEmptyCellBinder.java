package app.ui;

import com.ss.android.ugc.aweme.relation.mutual.MutualRelationEmptyCell;
import com.ss.android.ugc.aweme.relation.mutual.MutualRelationViewModel;

public final class MutualEmptyCellBinder extends PowerPageBase {
    public final MutualRelationViewModel model;

    @Override
    public final void onCreate() {
        bindCells(MutualRelationEmptyCell.class);
    }

    public MutualEmptyCellBinder(MutualRelationViewModel mutualRelationViewModel) {
        this.model = mutualRelationViewModel;
    }
}
