/*
 * Creates a new LayoutAnimationManager for the session and its current layout renderer on each
 * call; nothing is cached between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkMicLayoutSupplier extends LambdaBase implements Function0 {
    public final LinkMicSession4 session;

    @Override
    public final Object invoke() {
        LinkMicSession4 current = this.session;
        return new LayoutAnimationManager(current, current.getLayoutRenderer());
    }

    public LinkMicLayoutSupplier(LinkMicSession4 session) {
        super(0);
        this.session = session;
    }
}
