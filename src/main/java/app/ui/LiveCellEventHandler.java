/*
 * Turns LiveVM's processEvent into a Function1. invoke accepts only a LiveCellClickEvent and calls
 * onCellClick with its context and the source "settings_page".
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.LiveVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveCellEventHandler extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        LiveCellEvent liveCellEvent = (LiveCellEvent) p0;
        LiveVM liveVM = (LiveVM) this.receiver;
        liveVM.getClass();
        // Null input also fails instanceof, which gives NoWhenBranchException.
        if (!(liveCellEvent instanceof LiveCellClickEvent)) {
            throw new NoWhenBranchException();
        }
        liveVM.onCellClick(((LiveCellClickEvent) liveCellEvent).context, "settings_page");
        return Unit.INSTANCE;
    }

    public LiveCellEventHandler(Object liveVM) {
        super(1, liveVM, LiveVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/content/cell/LiveCellEvent;)V", 0);
    }
}
