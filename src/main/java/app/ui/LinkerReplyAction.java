/*
 * Wraps a reply request; invoke forwards the stored reply parameter and callback to reply on the
 * wrapper's linker and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerReplyAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicReplyParam param;
    public final RequestResultListener callback;

    @Override
    public final Object invoke() {
        owner.linker.reply(param, callback);
        return Unit.INSTANCE;
    }

    /**
     * A callback of type LinkMicRequestCallback is stored in a RequestResultListener field.
     */
    public LinkerReplyAction(MultiLinkerWrapper wrapper, LinkMicReplyParam param, LinkMicRequestCallback callback) {
        super(0);
        owner = wrapper;
        this.param = param;
        this.callback = callback;
    }
}
