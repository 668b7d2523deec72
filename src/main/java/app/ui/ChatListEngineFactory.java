/*
 * Factory function that captures one BaseChatListManager at construction and wraps it in a new
 * ChatListDataBridge on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatListEngineFactory extends LambdaBase implements Function0 {
    public final BaseChatListManager bridge;

    public ChatListEngineFactory(BaseChatListManager bridge) {
        super(0);
        this.bridge = bridge;
    }

    @Override
    public final Object invoke() {
        return new ChatListDataBridge(this.bridge);
    }
}
