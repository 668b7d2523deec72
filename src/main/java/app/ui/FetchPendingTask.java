/*
 * Returns the pending users of the session held by LinkRoleInfo2, reading the session fresh on
 * every invocation. A null session or a null result both map to EmptyList2.INSTANCE.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

// 从 LinkRoleInfo2 获取等待列表
public final class FetchPendingTask extends LambdaBase implements Function0<List<LinkMicLinkUser>> {
    public final LinkRoleInfo2 state;

    public FetchPendingTask(LinkRoleInfo2 info) {
        super(0);
        state = info;
    }

    @Override
    public List<LinkMicLinkUser> invoke() {
        LinkMicSession5 controller = state.session;
        if (controller == null) {
            return EmptyList2.INSTANCE;
        }
        List<LinkMicLinkUser> result = controller.getPendingUsers();
        return result != null ? result : EmptyList2.INSTANCE;
    }

}
