/*
 * Resets the session's link state when invoked. It logs, tells the RTC controller the publish
 * state changed, then sets the link state to 0, in that order.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAllLinkStates extends LambdaBase implements Function0 {
    public final RustLinkerBiz session;

    public ClearAllLinkStates(RustLinkerBiz session) {
        super(0);
        this.session = session;
    }

    @Override
    public final Object invoke() {
        LinkMicALogger.logInfo(this.session.logger, this.session.tagName, "clear all link states", null, null);
        this.session.getRtcController().onRtcPublishChanged();
        this.session.updateLinkState(0);
        return Unit.INSTANCE;
    }
}
