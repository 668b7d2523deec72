/*
 * Deferred no-argument action that, when invoked, makes the MultiLinkerImpl's linker join a
 * channel with the stored params and callback, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyLayoutAction extends LambdaBase implements Function0 {
    public final MultiLinkerImpl multiLinker;
    public final ChannelParams channelParams;
    public final LinkMicCallback3 callback;

    @Override
    public final Object invoke() {
        this.multiLinker.linker.joinChannel(this.channelParams, this.callback);
        return Unit.INSTANCE;
    }

    public ApplyLayoutAction(MultiLinkerImpl multiLinker, ChannelParams channelParams, LinkMicCallback3 callback) {
        // The 0 matches the zero arguments taken by Function0.invoke.
        super(0);
        this.multiLinker = multiLinker;
        this.channelParams = channelParams;
        this.callback = callback;
    }
}
