/*
 * Adapts an ActivityCenterVM as a function reference to processEvent, opening the activity center
 * with the source "settings_page" when the event carries a context and throwing
 * NoWhenBranchException otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.ActivityCenterVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 活动中心单元格事件的函数引用
public final class ActivityCenterEventRef extends FunctionReferenceBase implements Function1 {

    public ActivityCenterEventRef(Object o) {
        // The metadata names processEvent on ActivityCenterVM with one argument, but invoke
        // performs the dispatch itself and calls openActivityCenter directly.
        super(1, o, ActivityCenterVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/content/cell/ActivityCenterCellEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        ActivityCenterEvent event = (ActivityCenterEvent) p1;
        ActivityCenterVM activityCenterVM = (ActivityCenterVM) this.receiver;
        // A null event also lands here.
        if (!(event instanceof ActivityCenterEventContext)) {
            throw new NoWhenBranchException();
        }
        activityCenterVM.openActivityCenter(((ActivityCenterEventContext) event).context, "settings_page");
        return Unit.INSTANCE;
    }
}
