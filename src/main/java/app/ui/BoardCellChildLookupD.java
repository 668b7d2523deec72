/*
 * Finds one child view inside the captured cell's item view by a fixed resource id, searching
 * again on each call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class BoardCellChildLookupD extends LambdaBase implements Function0 {
    public final LiveBoardCell cell;

    @Override
    public final Object invoke() {
        // Returns null if no such child exists.
        return this.cell.itemView.findViewById(R.id.bvt);
    }

    public BoardCellChildLookupD(LiveBoardCell cell) {
        super(0);
        this.cell = cell;
    }
}
