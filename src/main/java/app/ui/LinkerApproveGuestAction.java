/*
 * Defers a guest approval: invoke passes the stored permit parameter and callback to approveGuest
 * on the wrapper's linker and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerApproveGuestAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicPermitParam param;
    public final RequestResultListener callback;

    @Override
    public final Object invoke() {
        owner.linker.approveGuest(param, callback);
        return Unit.INSTANCE;
    }

    /**
     * The callback parameter is typed LinkMicRequestCallback but stored in a RequestResultListener
     * field.
     */
    public LinkerApproveGuestAction(MultiLinkerWrapper wrapper, LinkMicPermitParam param, LinkMicRequestCallback callback) {
        super(0);
        owner = wrapper;
        this.param = param;
        this.callback = callback;
    }
}
