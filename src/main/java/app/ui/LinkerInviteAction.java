/*
 * Wraps an invite request: invoke passes the stored invite parameter and callback to invite on the
 * wrapper's linker and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerInviteAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicInviteParam param;
    public final RequestResultListener callback;

    @Override
    public final Object invoke() {
        owner.linker.invite(param, callback);
        return Unit.INSTANCE;
    }

    /**
     * The listener is typed LinkMicRequestCallback and kept in a RequestResultListener field.
     */
    public LinkerInviteAction(MultiLinkerWrapper wrapper, LinkMicInviteParam linkMicInviteParam, LinkMicRequestCallback listener) {
        super(0);
        owner = wrapper;
        param = linkMicInviteParam;
        callback = listener;
    }
}
