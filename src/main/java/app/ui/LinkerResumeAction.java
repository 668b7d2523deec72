/*
 * Wraps a resume request: invoke forwards the stored resume parameter and callback to resume on
 * the wrapper's linker and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerResumeAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicResumeParam param;
    public final RequestResultListener callback;

    @Override
    public final Object invoke() {
        owner.linker.resume(param, callback);
        return Unit.INSTANCE;
    }

    /**
     * Both values are kept as final fields and passed unchanged on every invoke.
     */
    public LinkerResumeAction(MultiLinkerWrapper wrapper, LinkMicResumeParam p, LinkMicRequestCallback callback) {
        super(0);
        owner = wrapper;
        param = p;
        this.callback = callback;
    }
}
