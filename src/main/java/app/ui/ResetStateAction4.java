/*
 * Captures a RustLinkerBiz and a LinkStateChangeContext at construction. On each invocation it
 * hands both, biz first, to the given listener's onLinkFailure and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetStateAction4 extends LambdaBase implements Function1<LinkEventListener, Unit> {
    public final LinkStateChangeContext linkState;
    public final RustLinkerBiz linkerBiz;
    
    public ResetStateAction4(RustLinkerBiz linkerBiz, LinkStateChangeContext linkState) {
        super(1);
        this.linkerBiz = linkerBiz;
        this.linkState = linkState;
    }

    @Override
    public Unit invoke(LinkEventListener linkEventListener) {
        linkEventListener.onLinkFailure(linkerBiz, linkState);
        return Unit.INSTANCE;
    }
}
