/*
 * Deferred action bound to a session. When run, it fetches the RTC controller from the session's
 * linker and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicCloseAction extends LambdaBase implements Function0 {
    public final LinkMicSession4 session;

    @Override
    public final Object invoke() {
        this.session.linker.getRtcController();
        return Unit.INSTANCE;
    }

    public LinkMicCloseAction(LinkMicSession4 linkMicSession4) {
        super(0);
        this.session = linkMicSession4;
    }
}
