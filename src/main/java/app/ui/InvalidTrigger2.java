/*
 * Fallback trigger bound to the INVALID popup type and scene; running it only reports ERR10000
 * through ErrorReporter12 and returns Unit, sending no event.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import kotlin.Unit;

public final class InvalidTrigger2 extends PdpTrigger {
    @Override
    public final Object trigger(TriggerContext triggerContext, SeaPdpViewModel model, Continuation<? super Unit> completion) {
        ErrorReporter12.report(ErrorCode12.ERR10000, null, null);
        return Unit.INSTANCE;
    }

    public InvalidTrigger2() {
        super(PopUpType.INVALID, SceneRequest.INVALID);
    }
}
