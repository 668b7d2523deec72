/*
 * Zero-argument function object that asks the pluggable service loader for the IMChatListBridgeApi
 * implementation. ChatListBridgeHolder passes it to a delegate factory as its source.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.saas.host.api.chatlist.IMChatListBridgeApi;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class ChatListBridgeApiFactory extends _0mlQ implements Function0 {

    @Override
    public final Object invoke() {
        return PluggableExtentionKt.pluggableSpiForReal(IMChatListBridgeApi.class);
    }

    public ChatListBridgeApiFactory() {
        super(0);
    }
}
