/*
 * Function reference to AnalyticsVM.processEvent whose constructor takes the view model as a typed
 * argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell.AnalyticsVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnalyticsProcessEventHandler extends FunctionReferenceBase implements Function1 {
    public AnalyticsProcessEventHandler(AnalyticsVM vm) {
        super(1, vm, AnalyticsVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/account/cell/AnalyticsCellEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        AnalyticsEvent2 event = (AnalyticsEvent2) obj;

        AnalyticsVM vm = (AnalyticsVM) this.receiver;
        // getClass() acts as a null check on the receiver before dispatch.
        vm.getClass();
        // Only AnalyticsCellEvent opens insights with its context; any other event throws
        // NoWhenBranchException.
        if (!(event instanceof AnalyticsCellEvent)) {
            throw new NoWhenBranchException();
        }
        vm.openInsights(((AnalyticsCellEvent) event).context);
        return Unit.INSTANCE;
    }
}
