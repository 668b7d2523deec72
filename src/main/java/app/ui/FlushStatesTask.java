/*
 * Zero-argument function reference to reFlushStates on one RustLinkerBiz. Invoking it reads the
 * RTC controller's LinkMicStateModel and hands that model to the biz's scheduler through
 * updateUserInfo.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlushStatesTask extends FunctionReferenceBase implements Function0<Unit> {
    public FlushStatesTask(RustLinkerBiz linkerBiz) {
        super(0, linkerBiz, RustLinkerBiz.class, "reFlushStates", "reFlushStates()V", 0);
    }

    @Override
    public Unit invoke() {
        final RustLinkerBiz receiver = (RustLinkerBiz) this.receiver;

        final LinkMicStateModel icController = receiver.getRtcController().getLinkMicStateModel();
        // If the model is null or the scheduler is null, the call ends quietly and nothing is
        // updated.
        if (icController != null) {
            final RustLinkStateListener linkScheduler = receiver.scheduler;
            if (linkScheduler != null) {
                linkScheduler.updateUserInfo(127L, icController);
            }
        }
        return Unit.INSTANCE;
    }
}
