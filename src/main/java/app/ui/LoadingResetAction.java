/*
 * A two-argument callback that ignores both of its arguments and switches off the loading state of
 * the board cell's action button, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveBoardCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingResetAction extends LambdaBase implements Function2 {

    public final LiveBoardCell boardView;

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments are unused, so this runs the same way whatever values the caller passes.
        this.boardView.getActionButton().setLoading(false);
        return Unit.INSTANCE;
    }

    public LoadingResetAction(LiveBoardCell cell) {
        super(2);
        this.boardView = cell;
    }
}
