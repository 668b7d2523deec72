/*
 * Wraps a cancel-apply request so that invoke forwards the stored parameter and callback to
 * cancelApply on the wrapper's linker and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerCancelApplyAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicCancelApplyParam param;
    public final RequestResultListener callback;

    @Override
    public final Object invoke() {
        owner.linker.cancelApply(param, callback);
        return Unit.INSTANCE;
    }

    /**
     * The fields are final and set once here, so each instance replays the same request on every
     * invoke.
     */
    public LinkerCancelApplyAction(MultiLinkerWrapper wrapper, LinkMicCancelApplyParam cancelApplyParam, LinkMicRequestCallback listener) {
        super(0);
        owner = wrapper;
        param = cancelApplyParam;
        callback = listener;
    }
}
