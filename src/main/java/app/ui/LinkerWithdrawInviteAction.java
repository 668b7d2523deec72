/*
 * Wraps an invite withdrawal; invoke passes the stored cancel-invite parameter and callback to
 * withdrawInvite on the wrapper's linker and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerWithdrawInviteAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicCancelInviteParam param;
    public final RequestResultListener callback;

    @Override
    public final Object invoke() {
        // This calls withdrawInvite, not cancelInvite, although both actions take the same
        // parameter type.
        owner.linker.withdrawInvite(param, callback);
        return Unit.INSTANCE;
    }

    public LinkerWithdrawInviteAction(MultiLinkerWrapper wrapper, LinkMicCancelInviteParam param, LinkMicRequestCallback callback) {
        super(0);
        owner = wrapper;
        this.param = param;
        this.callback = callback;
    }
}
