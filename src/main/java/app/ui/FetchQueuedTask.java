/*
 * Returns the queued users of the session LinkRoleInfo2 holds when the function is invoked. If
 * there is no session, or it returns null, the result is EmptyList2.INSTANCE.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

// 从 LinkRoleInfo2 获取排队用户列表
public final class FetchQueuedTask extends LambdaBase implements Function0<List<LinkMicLinkUser>> {
    public final LinkRoleInfo2 state;

    public FetchQueuedTask(LinkRoleInfo2 info) {
        super(0);
        state = info;
    }

    @Override
    public List<LinkMicLinkUser> invoke() {
        LinkMicSession5 controller = state.session;
        if (controller == null) {
            return EmptyList2.INSTANCE;
        }
        List<LinkMicLinkUser> result = controller.getQueuedUsers();
        return result != null ? result : EmptyList2.INSTANCE;
    }

}
