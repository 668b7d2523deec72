/*
 * Handles a duration update. It pushes the value into the session's render view, then posts a
 * logger context update for the session's event dispatcher to the main thread.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkMicDurationHandler extends LambdaBase implements Function1 {
    public final LinkMicSession4 session;

    public LinkMicDurationHandler(LinkMicSession4 session) {
        super(1);
        this.session = session;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a Number; any numeric type is converted to long.
        long longValue = ((Number) p1).longValue();
        this.session.getRenderView().setDuration(longValue);
        SessionEventDispatcher dispatcher = this.session.subscriberManager;
        MainThreadRunner10.runOnMainThread(new LinkMicLoggerContextUpdater(dispatcher));
        return Unit.INSTANCE;
    }
}
