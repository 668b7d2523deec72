/*
 * Zero-argument lambda that builds a new DomainContext on each invoke. It uses the enclosing
 * component's session as the first argument and the client field of that session's sync-state
 * domain as the second.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DomainContextFactory extends LambdaBase implements Function0 {
    public final SendMessageComponent this$0;

    public DomainContextFactory(SendMessageComponent sendMessageComponent) {
        super(0);
        this.this$0 = sendMessageComponent;
    }

    @Override
    public final Object invoke() {
        DelegatingImContext f = this.this$0.session;
        return new DomainContext(f, f.getSyncState().getDomain().client);
    }
}
