/*
 * Captures an apply parameter and a result callback so that a later invoke forwards both to
 * applyRequest on the wrapper's linker and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerApplyAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicApplyParam param;
    public final RequestResultListener callback;

    @Override
    public final Object invoke() {
        owner.linker.applyRequest(param, callback);
        return Unit.INSTANCE;
    }

    /**
     * The callback is accepted as a LinkMicRequestCallback and stored in a RequestResultListener
     * field, so that type must be assignable to it.
     */
    public LinkerApplyAction(MultiLinkerWrapper wrapper, LinkMicApplyParam param, LinkMicRequestCallback callback) {
        super(0);
        owner = wrapper;
        this.param = param;
        this.callback = callback;
    }
}
