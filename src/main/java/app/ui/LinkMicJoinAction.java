/*
 * Zero-argument Function0 action that asks the multi-linker's linker to finish a channel with the
 * captured parameters and callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicJoinAction extends LambdaBase implements Function0 {

    public final MultiLinkerImpl multiLinker;
    public final LinkMicFinishChannelParam param;
    public final LinkMicBaseCallback callback;

    /**
     * Accepts a LinkMicCallback3 but stores it as LinkMicBaseCallback, the type passed on to
     * finishChannel.
     */
    public LinkMicJoinAction(MultiLinkerImpl multiLinker, LinkMicFinishChannelParam param,
                             LinkMicCallback3 callback) {
        super(0);
        this.multiLinker = multiLinker;
        this.param = param;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        multiLinker.linker.finishChannel(this.param, this.callback);
        return Unit.INSTANCE;
    }
}
