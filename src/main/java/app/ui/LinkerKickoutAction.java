/*
 * Wraps a kickout request: invoke passes the stored kickout parameter and callback to kickout on
 * the wrapper's linker and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerKickoutAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicKickoutParam param;
    public final RequestResultListener callback;

    @Override
    public final Object invoke() {
        owner.linker.kickout(param, callback);
        return Unit.INSTANCE;
    }

    /**
     * The callback argument is declared as LinkMicRequestCallback but stored as a
     * RequestResultListener.
     */
    public LinkerKickoutAction(MultiLinkerWrapper wrapper, LinkMicKickoutParam param, LinkMicRequestCallback callback) {
        super(0);
        owner = wrapper;
        this.param = param;
        this.callback = callback;
    }
}
