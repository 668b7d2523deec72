/*
 * Relays a boolean mic state change to every listener of the session's event dispatcher, passing
 * each one the dispatcher's link controller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MicStateToggleHandler extends LambdaBase implements Function1 {
    public final LinkMicSession4 session;

    @Override
    public final Object invoke(Object p1) {
        // true calls onEventSimpleAlt on each listener and false calls onEventSimple. A null
        // argument throws when it is unboxed.
        if ((Boolean) p1) {
            SessionEventDispatcher dispatcher = this.session.subscriberManager;
            for (LinkCoreListener3 l : dispatcher.listeners) {
                l.onEventSimpleAlt(dispatcher.linkController);
            }
        } else {
            SessionEventDispatcher dispatcher2 = this.session.subscriberManager;
            for (LinkCoreListener3 l2 : dispatcher2.listeners) {
                l2.onEventSimple(dispatcher2.linkController);
            }
        }
        return Unit.INSTANCE;
    }

    public MicStateToggleHandler(LinkMicSession4 session) {
        super(1);
        this.session = session;
    }
}
