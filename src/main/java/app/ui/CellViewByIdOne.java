/*
 * Finds a fixed child view in the error cell's item view by resource id; findViewById searches on
 * every invoke and yields null if no such view exists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardErrorCell;

import kotlin.jvm.functions.Function0;

public final class CellViewByIdOne extends LambdaBase implements Function0 {
    public final LiveBoardErrorCell cell;

    public CellViewByIdOne(LiveBoardErrorCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.cell.itemView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.bwg);
    }
}
