/*
 * On creation, registers two cell classes, the user cell and then the privacy cell, through
 * BaseCellRegistry's bindCells.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.label.popup.MutualRelationPopupPrivacyCell;
import com.ss.android.ugc.aweme.relation.label.popup.MutualRelationPopupUserCell;

public final class MutualRelationCellRegistrar extends BaseCellRegistry {
    @Override
    public final void onCreate() {
        bindCells(MutualRelationPopupUserCell.class);
        bindCells(MutualRelationPopupPrivacyCell.class);
    }
}
