/*
 * Intercepts a message when the foreground activity from ActivityTracker is a chat room, as
 * reported by IIMChatRoomService; the uid and the intercept type are ignored.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.service.chatroom.IIMChatRoomService;

import kotlin.Pair;

public final class ChatRoomInterceptor implements MessageInterceptor4 {
    @Override
    public final InterceptResult2 intercept(String uid, InterceptType type) {
        InterceptResult2 result;
        Activity topActivity = ActivityTracker.getCurrentActivity();
        // With no tracked activity there is nothing to check, so the message passes.
        if (topActivity == null) {
            return new InterceptResult2();
        }
        IIMChatRoomService chatRoomService = ServiceManager.get().getService(IIMChatRoomService.class);
        if (chatRoomService.isInChatRoom(topActivity)) {
            // Intercepts with reason "4" as the only extra parameter.
            result = new InterceptResult2(true, MapsKt.mapOf(new Pair<>("intercept_reason", "4")));
        } else {
            result = new InterceptResult2();
        }
        return result;
    }
}
