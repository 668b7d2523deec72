/*
 * Kotlin function reference to AnalyticsVM.processEvent, bound to a view model and taking one
 * analytics event.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell.AnalyticsVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnalyticsProcessEventFunction extends FunctionReferenceBase implements Function1 {
    public AnalyticsProcessEventFunction(Object obj) {
        super(1, obj, AnalyticsVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/account/cell/AnalyticsCellEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        AnalyticsEvent2 event = (AnalyticsEvent2) obj;

        AnalyticsVM vm = (AnalyticsVM) this.receiver;
        // getClass() acts as a null check on the bound receiver and throws NullPointerException if
        // it is null.
        vm.getClass();
        // Only AnalyticsCellEvent is handled, and it opens insights with that event's context. Any
        // other subtype throws NoWhenBranchException.
        if (!(event instanceof AnalyticsCellEvent)) {
            throw new NoWhenBranchException();
        }
        AnalyticsCellEvent specificEvent = (AnalyticsCellEvent) event;
        vm.openInsights(specificEvent.context);
        return Unit.INSTANCE;
    }
}
