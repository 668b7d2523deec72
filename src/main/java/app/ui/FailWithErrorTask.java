/*
 * No-argument task that sends one RTC command through the owner's RTC controller. The response
 * goes to a new LinkChannelEventListener built from the same owner and the captured SeiState, and
 * the task returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FailWithErrorTask extends Lambda implements Function0 {
    public final RustLinkerBiz owner;
    public final SeiState seiState;

    public FailWithErrorTask(RustLinkerBiz owner, SeiState seiState) {
        super(0);
        this.owner = owner;
        this.seiState = seiState;
    }

    @Override
    public final Object invoke() {
        // A new listener is built on every run, so each request reports to its own listener.
        owner.getRtcController().sendRequest(
                new RtcCommand("", LinkMicMapper.toCommandType(10014), null),
                new LinkChannelEventListener(owner, seiState));
        return Unit.INSTANCE;
    }
}
