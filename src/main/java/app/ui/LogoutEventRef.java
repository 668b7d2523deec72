/*
 * Adapts a LogoutVM as a one-argument function reference to processEvent. An event carrying a
 * context triggers onLogoutClick with the source "settings_page"; any other event throws
 * NoWhenBranchException.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.login.cell.LogoutVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 退出登录
public final class LogoutEventRef extends FunctionReferenceBase implements Function1 {
    public LogoutEventRef(Object o) {
        super(1, o, LogoutVM.class, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/login/cell/LogoutCellEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        LogoutCellEvent event = (LogoutCellEvent) p1;
        LogoutVM logoutVM = (LogoutVM) this.receiver;
        // Null events fail instanceof and throw.
        if (!(event instanceof LogoutEventContext)) {
            throw new NoWhenBranchException();
        }
        logoutVM.onLogoutClick(((LogoutEventContext) event).context, "settings_page");
        return Unit.INSTANCE;
    }
}
