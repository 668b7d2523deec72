/*
 * Zero-argument function that looks up the IIMChatRoomService from ServiceManager on every invoke
 * and returns it untyped.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.service.chatroom.IIMChatRoomService;

import kotlin.jvm.functions.Function0;

public final class ChatRoomServiceFetcher extends LambdaBase implements Function0 {
    public ChatRoomServiceFetcher() {
        super(0);
    }

    public final Object invoke() {
        return ServiceManager.get().getService(IIMChatRoomService.class);
    }
}
