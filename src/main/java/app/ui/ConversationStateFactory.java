/*
 * Zero-argument function returning a new ConversationState2 instance every time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConversationStateFactory extends LambdaBase implements Function0 {
    public ConversationStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConversationState2<>();
    }
}
