/*
 * Two-argument callback that ignores both arguments and turns off the loading state of the
 * captured cell's action button.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.assems.cell.LiveDecorationCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingResetAction2 extends LambdaBase implements Function2 {
    public final LiveDecorationCell cell;

    public LoadingResetAction2(LiveDecorationCell liveDecorationCell) {
        super(2);
        this.cell = liveDecorationCell;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.cell.getActionButton().setLoading(false);
        // Returns Unit since the callback has no result.
        return Unit.INSTANCE;
    }
}
