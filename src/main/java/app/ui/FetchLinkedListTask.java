/*
 * Returns the session's link list from the LinkRoleInfo2 at call time and logs the ids of those
 * users under the state's log tag before returning. A missing session or a null list is replaced
 * by EmptyList2.INSTANCE.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

// 获取 Linker 的连麦列表
public final class FetchLinkedListTask extends LambdaBase implements Function0<List<LinkMicLinkUser>> {
    public final LinkRoleInfo2 state;

    public FetchLinkedListTask(LinkRoleInfo2 info) {
        super(0);
        state = info;
    }

    @Override
    public List<LinkMicLinkUser> invoke() {
        LinkMicSession5 controller = state.session;
        // The session is read once into a local, so the null check and the getLinkList call see
        // the same object.
        List<LinkMicLinkUser> result = controller != null ? controller.getLinkList() : EmptyList2.INSTANCE;
        if (result == null) {
            result = EmptyList2.INSTANCE;
        }
        String logTag = state.logTag;
        StringBuilder sb = new StringBuilder("linker linkedList result = ");
        // Sizes the id list from the result, with 10 as the fallback argument to sizeOrDefault.
        // Example: users with ids a and b log "linker linkedList result = [a, b]".
        List<String> userIds = new ArrayList<>(CollectionUtils2.sizeOrDefault(result, 10));
        for (LinkMicLinkUser user : result) {
            userIds.add(user.userId);
        }
        Logger26.info(logTag, sb.append(userIds).toString());
        return result;
    }

}
