/*
 * Zero-argument function that captures one ChatListEngine and returns a new ChatListUpdater for it
 * on every invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.core.chatlist.impl.engine.ChatListEngine;

import kotlin.jvm.functions.Function0;

public final class EngineUpdaterFactory extends LambdaBase implements Function0 {
    public final ChatListEngine engine;

    public EngineUpdaterFactory(ChatListEngine chatListEngine) {
        super(0);
        this.engine = chatListEngine;
    }

    @Override
    public final Object invoke() {
        return new ChatListUpdater(this.engine);
    }
}
