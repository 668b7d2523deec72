/*
 * Exposes BetaCellVM's processEvent as a Function1 that takes a BetaCellAction. It requires that
 * action to be a BetaEvent and passes the event's context to onCellClick.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.BetaCellVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BetaEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        BetaCellAction betaCellAction = (BetaCellAction) p0;
        BetaCellVM betaCellVM = (BetaCellVM) this.receiver;
        // This is only a null check on the view model, so a missing receiver throws
        // NullPointerException here.
        betaCellVM.getClass();
        if (!(betaCellAction instanceof BetaEvent)) {
            throw new NoWhenBranchException();
        }
        betaCellVM.onCellClick(((BetaEvent) betaCellAction).context);
        return Unit.INSTANCE;
    }

    public BetaEventHandler(Object betaCellVM) {
        super(1, betaCellVM, BetaCellVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/support/cells/BetaCellEvent;)V", 0);
    }
}
