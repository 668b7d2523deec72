/*
 * Reports whether the manager counts as idle for linking. Whether isMuted is true decides which
 * state source answers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkMicState;

import kotlin.jvm.functions.Function0;

public final class IdleStateCheck extends LambdaBase implements Function0 {
    public final RustLinkerBiz manager;

    @Override
    public final Object invoke() {
        boolean isIdleOrInitOrWaiting;
        // When muted, the session state model decides, and only Idle or Wait count as idle.
        // Otherwise LinkMicState tests the raw linkState integer for idle, init or waiting.
        if (this.manager.isMuted()) {
            LinkSessionState linkSessionState = this.manager.linkStateModel.state;
            LinkSessionState linkSessionState2 = LinkSessionState.Idle;
            isIdleOrInitOrWaiting = true;
            if (linkSessionState != linkSessionState2 && linkSessionState != LinkSessionState.Wait) {
                isIdleOrInitOrWaiting = false;
            }
        } else {
            isIdleOrInitOrWaiting = LinkMicState.Companion.isIdleOrInitOrWaiting(this.manager.linkState);
        }
        return isIdleOrInitOrWaiting;
    }

    public IdleStateCheck(RustLinkerBiz manager) {
        super(0);
        this.manager = manager;
    }
}
