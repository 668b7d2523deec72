/*
 * Wraps a direct-join request; invoke forwards the stored join parameter and callback to
 * joinDirect on the wrapper's linker and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerJoinDirectAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicJoinDirectParam param;
    public final RequestResultListener callback;

    @Override
    public final Object invoke() {
        owner.linker.joinDirect(param, callback);
        return Unit.INSTANCE;
    }

    /**
     * Nothing is sent at construction; the request goes out only when invoke runs.
     */
    public LinkerJoinDirectAction(MultiLinkerWrapper wrapper, LinkMicJoinDirectParam linkMicJoinDirectParam, LinkMicRequestCallback listener) {
        super(0);
        owner = wrapper;
        param = linkMicJoinDirectParam;
        callback = listener;
    }
}
