/*
 * Builds a new LayoutIdentifyHelper around the session's linker each time it is invoked; no helper
 * is kept between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkMicStatusSupplier extends LambdaBase implements Function0 {
    public final LinkMicSession4 session;

    @Override
    public final Object invoke() {
        return new LayoutIdentifyHelper(this.session.linker);
    }

    public LinkMicStatusSupplier(LinkMicSession4 linkMicSession4) {
        super(0);
        this.session = linkMicSession4;
    }
}
