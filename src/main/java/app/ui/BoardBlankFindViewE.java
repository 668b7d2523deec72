/*
 * When invoke runs, looks up a child view in the cell's itemView by a fixed resource id, and
 * yields null if no view with that id exists in the tree.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardBlankCell;

import kotlin.jvm.functions.Function0;

public final class BoardBlankFindViewE extends LambdaBase implements Function0 {

    public final com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardBlankCell cell;

    public BoardBlankFindViewE(LiveBoardBlankCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override
    public final Object invoke() {
        return cell.itemView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.bwj);
    }
}
