/*
 * Holds a create-channel parameter and listener; invoke forwards both to createChannel on the
 * wrapper's linker and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkerCreateChannelAction extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final LinkMicCreateChannelParam param;
    public final RequestResultListener callback;

    @Override
    public final Object invoke() {
        owner.linker.createChannel(param, callback);
        return Unit.INSTANCE;
    }

    /**
     * Unlike most sibling actions, this constructor takes a RequestResultListener directly,
     * matching the field type.
     */
    public LinkerCreateChannelAction(MultiLinkerWrapper wrapper, LinkMicCreateChannelParam p, RequestResultListener listener) {
        super(0);
        owner = wrapper;
        param = p;
        callback = listener;
    }
}
