/*
 * One-argument variant for the cross-linker: it finishes a channel with the captured parameters
 * and callback and ignores its invoke argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkMicJoinAction2 extends LambdaBase implements Function1 {

    public final CrossLinkerImpl crossLinker;
    public final LinkMicFinishChannelParam param;
    public final LinkMicBaseCallback callback;

    public LinkMicJoinAction2(CrossLinkerImpl crossLinker, LinkMicFinishChannelParam param,
                              LinkMicCallback3 callback) {
        super(1);
        this.crossLinker = crossLinker;
        this.param = param;
        this.callback = callback;
    }

    /**
     * The argument is never read, so any value, including null, gives the same call.
     */
    @Override
    public final Object invoke(Object arg) {
        crossLinker.linker.finishChannel(this.param, this.callback);
        return Unit.INSTANCE;
    }
}
