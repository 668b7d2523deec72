/*
 * Captures one LinkStateChangeContext and reports that same context through onLinkStateChanged
 * each time it is invoked with a LinkEventListener, returning Unit as Function1 requires.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyStateAction extends LambdaBase implements Function1<LinkEventListener, Unit> {
    public final LinkStateChangeContext state;
    
    public ApplyStateAction(RustLinkerBiz linkerBiz, LinkStateChangeContext state) {
        super(1);
        this.state = state;
    }

    @Override
    public Unit invoke(LinkEventListener linkEventListener) {
        linkEventListener.onLinkStateChanged(state);
        return Unit.INSTANCE;
    }
}
