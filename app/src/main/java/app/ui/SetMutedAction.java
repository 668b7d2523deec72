/*
 * A deferred no-argument action that, when invoked, passes the captured muted flag to
 * onNetworkChanged on the RTC controller of the held RustLinkerBiz and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetMutedAction extends Lambda implements Function0 {
    public final RustLinkerBiz client;
    public final boolean muted;

    public SetMutedAction(RustLinkerBiz linkerBiz, boolean muted) {
        super(0);
        this.client = linkerBiz;
        this.muted = muted;
    }

    @Override
    public final Object invoke() {
        this.client.getRtcController().onNetworkChanged(this.muted);
        return Unit.INSTANCE;
    }
}
