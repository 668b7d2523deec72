/*
 * Adapts an AboutCellVM as a one-argument function reference to its processEvent. Each event is
 * dispatched by type: a CellClickContext24 opens the about settings with the source
 * "settings_page", and any other event throws NoWhenBranchException.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.AboutCellVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 关于
 */
public final class AboutEventRef extends FunctionReferenceBase implements Function1 {
    public AboutEventRef(Object receiver) {
        super(1, receiver, AboutCellVM.class, "processEvent",
                "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/support/cells/AboutCellEvent;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        AboutEventSink event = (AboutEventSink) p1;
        AboutCellVM vm = (AboutCellVM) this.receiver;

        if (event instanceof CellClickContext24) {
            vm.openAboutSettings(((CellClickContext24) event).context, "settings_page");
            return Unit.INSTANCE;
        }

        // Reached for every event that is not a CellClickContext24, including null, since null
        // fails instanceof.
        throw new NoWhenBranchException();
    }
}
