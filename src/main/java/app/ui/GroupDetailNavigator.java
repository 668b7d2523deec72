/*
 * Opens the group detail screen through the router, passing the conversation's ID as
 * key_conversation_id. The int argument is handed to open unchanged.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

public final class GroupDetailNavigator implements GroupShareLauncher {
    public static final GroupDetailNavigator INSTANCE = new GroupDetailNavigator();

    public GroupDetailNavigator() {
    }

    @Override
    public void showGroupShare(Activity activity, GroupConversation groupConversation, int i) {
        SmartRoute buildRoute = SmartRouter.buildRoute(activity, "//im/detail/group");
        buildRoute.withParam("key_conversation_id", groupConversation.getConversationId());
        buildRoute.open(i);
    }
}
