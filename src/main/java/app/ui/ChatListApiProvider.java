/*
 * Looks up the IMChatListApi service through the pluggable SPI and falls back to a new
 * DefaultChatListApi when none is found, so invoke never returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi;

import kotlin.jvm.functions.Function0;

public final class ChatListApiProvider extends LambdaBase implements Function0 {
    public ChatListApiProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object service = PluggableExtentionKt.pluggableSpiForReal(IMChatListApi.class);
        if (service == null) {
            return new DefaultChatListApi();
        }
        return service;
    }
}
