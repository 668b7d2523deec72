/*
 * Zero-argument factory function returning a new ChatListSessionFacade on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InboxQueueFactory extends LambdaBase implements Function0 {
    public InboxQueueFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ChatListSessionFacade();
    }
}
