/*
 * Wraps a single-guest kickout; invoke hands the stored kickout parameter and callback to
 * kickoutGuest and returns Unit, unlike the kickout action, which calls kickout.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerKickoutGuestAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicKickoutParam param;
    public final RequestResultListener callback;

    @Override
    public final Object invoke() {
        owner.linker.kickoutGuest(param, callback);
        return Unit.INSTANCE;
    }

    /**
     * The parameter and listener are fixed here for the life of the instance.
     */
    public LinkerKickoutGuestAction(MultiLinkerWrapper wrapper, LinkMicKickoutParam linkMicKickoutParam, LinkMicRequestCallback listener) {
        super(0);
        owner = wrapper;
        param = linkMicKickoutParam;
        callback = listener;
    }
}
