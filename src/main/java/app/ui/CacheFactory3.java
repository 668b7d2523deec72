/*
 * Zero-argument lambda that builds a new ConversationChainChecker from the enclosing
 * SendMessageComponent's session. Each invoke returns a fresh instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CacheFactory3 extends LambdaBase implements Function0 {
    public final SendMessageComponent this$0;

    public CacheFactory3(SendMessageComponent sendMessageComponent) {
        super(0);
        this.this$0 = sendMessageComponent;
    }

    @Override
    public final Object invoke() {
        return new ConversationChainChecker(this.this$0.session);
    }
}
