/*
 * Renders a fake inline message action by opening the fixed direct-message privacy settings route.
 * Only the null check on str decides whether navigation happens.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;

public final class PrivacySettingsRouteAction implements FakeInlineMsgRenderer {
    @Override
    public final void render(FakeInlineMsgContent fakeInlineMsgContent, Context context, String str, ChatResolver chatResolver) {
        // A null str means nothing is opened. The message content and chat resolver are not read
        // either way.
        if (str == null) {
            return;
        }
        SmartRouter.buildRoute(context, "aweme://privacy/setting/page?page_tag=direct_message_permission&enter_from=story_message_request_chat").open();
    }
}
