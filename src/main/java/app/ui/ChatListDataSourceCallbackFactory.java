/*
 * Zero-argument function that captures one ChatListEngine and creates a new
 * ChatListDataSourceCallback bound to it on every invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.core.chatlist.impl.engine.ChatListEngine;

import kotlin.jvm.functions.Function0;

public final class ChatListDataSourceCallbackFactory extends LambdaBase implements Function0 {
    public final ChatListEngine engine;

    public ChatListDataSourceCallbackFactory(ChatListEngine chatListEngine) {
        super(0);
        this.engine = chatListEngine;
    }

    @Override
    public final Object invoke() {
        return new ChatListDataSourceCallback(this.engine);
    }
}
