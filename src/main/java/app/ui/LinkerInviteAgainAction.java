/*
 * Has the same shape as the invite action, but invoke calls inviteAgain on the wrapper's linker
 * with the stored invite parameter and callback, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerInviteAgainAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicInviteParam param;
    public final RequestResultListener callback;

    @Override
    public final Object invoke() {
        // Each invoke issues the call anew, so invoking twice sends two inviteAgain calls.
        owner.linker.inviteAgain(param, callback);
        return Unit.INSTANCE;
    }

    public LinkerInviteAgainAction(MultiLinkerWrapper wrapper, LinkMicInviteParam param, LinkMicRequestCallback callback) {
        super(0);
        owner = wrapper;
        this.param = param;
        this.callback = callback;
    }
}
