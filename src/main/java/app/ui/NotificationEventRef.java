/*
 * Adapts a NotificationVM as a one-argument function reference to processEvent. An event carrying
 * a context opens the notification settings with the source "settings_page"; any other event
 * throws NoWhenBranchException.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.NotificationVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 通知单元格事件的函数引用
public final class NotificationEventRef extends FunctionReferenceBase implements Function1 {
    public NotificationEventRef(Object o) {
        super(1, o, NotificationVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/content/cell/NotificationCellEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        NotificationCellEvent event = (NotificationCellEvent) p1;
        NotificationVM notificationVM = (NotificationVM) this.receiver;
        // A null event fails instanceof and throws as well.
        if (!(event instanceof NotificationEventContext)) {
            throw new NoWhenBranchException();
        }
        notificationVM.openNotification(((NotificationEventContext) event).context, "settings_page");
        return Unit.INSTANCE;
    }
}
