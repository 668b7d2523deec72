/*
 * Wraps a cancel-invite request; invoke passes the stored parameter and callback to cancelInvite
 * on the wrapper's linker and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerCancelInviteAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicCancelInviteParam param;
    public final RequestResultListener callback;

    @Override
    public final Object invoke() {
        // owner.linker is read when invoke runs, so the call goes to whichever linker the wrapper
        // holds at that moment.
        owner.linker.cancelInvite(param, callback);
        return Unit.INSTANCE;
    }

    public LinkerCancelInviteAction(MultiLinkerWrapper wrapper, LinkMicCancelInviteParam linkMicCancelInviteParam, LinkMicRequestCallback listener) {
        super(0);
        owner = wrapper;
        param = linkMicCancelInviteParam;
        callback = listener;
    }
}
