/*
 * Renders a click on an inline option. It always logs a click event. Given a uuid, it then records
 * the dismiss click in preferences and rewrites the fake message as type 23 when the resolver
 * holds session info. Last, it posts a banner visibility event chosen by the permission check.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService;

// Click option handler for renderer
public final class ClickStreakOptionHandler implements FakeInlineMsgRenderer {
    public final StreakHandlerFactory controller;

    public ClickStreakOptionHandler(StreakHandlerFactory controller) {
        this.controller = controller;
    }

    @Override
    public void render(FakeInlineMsgContent content, Context context, String uuid, ChatResolver resolver) {
        {   // analytics tracking (also fetches service, unused)
            ServiceLocator15.INSTANCE.getHostService();
            ParamMap4 params = new ParamMap4();
            params.put("scene", "enable_streak_notification");
            params.put("chat_type", "private");
            params.put("enter_from", "chat");
            params.put("platform", "internal");
            params.put("action", "click");
            EventTracker43.trackEventAll("click_inline_dm_option", params);
        }
        // The click event above is logged even when uuid is null; only the preference write,
        // message update and banner event are skipped.
        if (uuid == null) return;
        PermissionStore prefs = DmPushPrefs.INSTANCE.getPrefs();
        prefs.storeBoolean(DmPushPrefs.getKey("key_clicked_dismiss"), true);
        SessionInfo session = resolver.get(SessionInfoHelper.sessionKey);
        if (session != null) {
            FakeMsgBuilder builder = new FakeMsgBuilder();
            // No context is set on this builder, so the message it builds carries a null context
            // reference.
            builder.setMessageType(23);
            builder.putExtension(session);
            builder.uuid = uuid;
            ServiceManager.get().getService(FakeMsgOperatorService.class)
                .updateFakeMessages(session.getConversationId(), builder, session.getUuid(), null);
        }
        boolean hasPermission = PermissionChecker3.hasPermission(context);
        // Without the permission, the banner is asked to become visible (true); with it, the
        // banner is asked to hide (false).
        if (!hasPermission) {
            new BannerVisibilityEvent2(true).post();
        } else {
            new BannerVisibilityEvent2(false).post();
        }
    }
}
