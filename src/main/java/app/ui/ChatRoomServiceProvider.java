/*
 * invoke asks ServiceManager for the IIMChatRoomService implementation every time it runs; any
 * caching is left to whatever wraps this supplier.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.service.chatroom.IIMChatRoomService;

import kotlin.jvm.functions.Function0;

public final class ChatRoomServiceProvider extends Lambda implements Function0 {
    public ChatRoomServiceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceManager.get().getService(IIMChatRoomService.class);
    }
}
