/*
 * A placeholder trigger with INVALID type and scene. Firing it reports error code ERR10000 and
 * requests no pop-up; the strategy and view model passed in are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import kotlin.Unit;

public final class InvalidTrigger extends PdpTrigger {
    public InvalidTrigger() {
        super(PopUpType.INVALID, NextRequestScene2.INVALID);
    }

    @Override // app.ui.PdpTrigger
    public final Object trigger(PopUpStrategy popUpStrategy, PdpViewModel pdpViewModel, CoroutineContinuation<? super Unit> continuation) {
        ErrorReporter12.report(ErrorCode12.ERR10000, null, null);
        return Unit.INSTANCE;
    }
}
