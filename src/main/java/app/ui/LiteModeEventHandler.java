/*
 * Bridges LiteModeVM's processEvent to Function1. invoke requires a LiteModeEvent, forwards its
 * context to onCellClick and returns Unit.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.cell.LiteModeVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiteModeEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        LiteModeCellEvent liteModeCellEvent = (LiteModeCellEvent) obj;
        LiteModeVM liteModeVM = (LiteModeVM) this.receiver;
        // Null-checks the bound view model; without one this throws NullPointerException.
        liteModeVM.getClass();
        // A null or differently typed event throws NoWhenBranchException.
        if (!(liteModeCellEvent instanceof LiteModeEvent)) {
            throw new NoWhenBranchException();
        }
        liteModeVM.onCellClick(((LiteModeEvent) liteModeCellEvent).context);
        return Unit.INSTANCE;
    }

    public LiteModeEventHandler(Object liteModeVM) {
        super(1, liteModeVM, LiteModeVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/cache/cell/LiteModeCellEvent;)V", 0);
    }
}
