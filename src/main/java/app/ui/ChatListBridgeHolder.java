/*
 * Singleton that holds a delegate for IMChatListBridgeApi, built from ChatListBridgeApiFactory
 * when the class initializes.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.chatlist.IMChatListBridgeApi;

import X._03HG;
import X._04u0;

public final class ChatListBridgeHolder {
    public static final ChatListBridgeHolder INSTANCE = new ChatListBridgeHolder();
    public static final _04u0<IMChatListBridgeApi> bridgeApi$delegate = _03HG.LIZIZ(new ChatListBridgeApiFactory());
}
