/*
 * Zero-argument factory function returning a new InboxSessionMediator on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConversationListFactory extends LambdaBase implements Function0 {
    public ConversationListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new InboxSessionMediator();
    }
}
