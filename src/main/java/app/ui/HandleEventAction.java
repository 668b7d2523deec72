package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the owning RustLinkerBiz and the captured RTC state context to a listener's
 * onRtcStateChanged.
 */
public final class HandleEventAction extends LambdaBase implements Function1<LinkEventListener, Unit> {
    public final LinkRtcStateChangeContext rtcStateChangeContext;
    public final RustLinkerBiz linkerBiz;
    
    public HandleEventAction(RustLinkerBiz linkerBiz, LinkRtcStateChangeContext context) {
        super(1);
        this.linkerBiz = linkerBiz;
        this.rtcStateChangeContext = context;
    }

    @Override
    public Unit invoke(LinkEventListener linkEventListener) {
        linkEventListener.onRtcStateChanged(linkerBiz, rtcStateChangeContext);
        return Unit.INSTANCE;
    }
}
