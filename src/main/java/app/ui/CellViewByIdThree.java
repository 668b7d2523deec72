/*
 * Looks up one child view by a fixed resource id inside the error cell's item view, repeating the
 * search each time and returning null when the view is absent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardErrorCell;

import kotlin.jvm.functions.Function0;

public final class CellViewByIdThree extends LambdaBase implements Function0 {
    public final LiveBoardErrorCell cell;

    public CellViewByIdThree(LiveBoardErrorCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override
    public final Object invoke() {
        return this.cell.itemView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.bwq);
    }
}
