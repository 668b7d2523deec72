/*
 * Wraps a request to remove all guests; invoke forwards the stored parameter and callback to
 * kickoutAllGuests on the wrapper's linker and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerKickoutAllGuestsAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicKickoutAllGuestsParam param;
    public final RequestResultListener callback;

    @Override
    public final Object invoke() {
        // The linker is reached through owner at call time, so the call goes to the one the
        // wrapper holds then.
        owner.linker.kickoutAllGuests(param, callback);
        return Unit.INSTANCE;
    }

    public LinkerKickoutAllGuestsAction(MultiLinkerWrapper wrapper, LinkMicKickoutAllGuestsParam linkMicKickoutAllGuestsParam, LinkMicRequestCallback listener) {
        super(0);
        owner = wrapper;
        param = linkMicKickoutAllGuestsParam;
        callback = listener;
    }
}
