/*
 * Zero-argument factory returning a new SessionActorDispatcher on each invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InboxSessionFactory extends LambdaBase implements Function0 {
    public InboxSessionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SessionActorDispatcher();
    }
}
