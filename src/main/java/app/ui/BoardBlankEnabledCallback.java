/*
 * Maps a barAddStatus value to the enabled state of the cell's button: status 1 enables it, 0 and
 * 2 disable it, and any other value leaves the button unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardBlankCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoardBlankEnabledCallback extends LambdaBase implements Function2 {

    public final com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardBlankCell cell;

    public BoardBlankEnabledCallback(LiveBoardBlankCell cell) {
        super(2);
        this.cell = cell;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object state, Object status) {
        // The status arrives boxed, so it is unboxed through Number.
        int barAddStatus = ((Number) status).intValue();
        // For example, status 3 matches no branch, so the button keeps its current enabled state.
        if (barAddStatus != 0) {
            if (barAddStatus == 1) {
                cell.getButton().setEnabled(true);
            } else if (barAddStatus == 2) {
                cell.getButton().setEnabled(false);
            }
        } else {
            cell.getButton().setEnabled(false);
        }
        // Unit is returned because Function2's invoke must produce an object.
        return Unit.INSTANCE;
    }
}
