/*
 * Process-wide access point to the chat list engine. getEngine reads engineLazy, whose factory
 * asks the service manager for IChatListEngine when the value is first needed.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.core.chatlist.api.engine.IChatListEngine;

public final class ChatListEngineHolder {

    public static final ChatListEngineHolder INSTANCE = new ChatListEngineHolder();

    public static final DeferredValue2<IChatListEngine> engineLazy =
            LazyFactory2.createLazy(new ChatListEngineServiceFactory());

    public static IChatListEngine getEngine() {
        return engineLazy.getValue();
    }
}
