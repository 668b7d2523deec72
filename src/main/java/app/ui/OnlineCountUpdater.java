/*
 * On each invocation, copies the session's online count into LinkRoleInfo2.onlineCount. If the
 * session is null, the previous count is written back unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 从 LinkRoleInfo2 获取在线人数
public final class OnlineCountUpdater extends LambdaBase implements Function0<Unit> {
    public final LinkRoleInfo2 state;

    public OnlineCountUpdater(LinkRoleInfo2 info) {
        super(0);
        state = info;
    }

    @Override
    public Unit invoke() {
        LinkMicSession5 s = state.session;
        state.onlineCount = s != null ? s.getOnlineCount() : state.onlineCount;
        return Unit.INSTANCE;
    }

}
