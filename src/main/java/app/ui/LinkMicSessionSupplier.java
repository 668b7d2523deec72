/*
 * Returns the session's render view, looked up anew on each call rather than captured once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkMicSessionSupplier extends LambdaBase implements Function0 {
    public final LinkMicSession4 session;

    public LinkMicSessionSupplier(LinkMicSession4 linkMicSession4) {
        super(0);
        this.session = linkMicSession4;
    }

    @Override
    public final Object invoke() {
        return this.session.getRenderView();
    }
}
