/*
 * One-argument Kotlin function that, given a LinkEventListener, logs the failed auxiliary stream
 * id under the RustLinker tag and then passes the same id to onAuxStreamFailed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuxStreamFailedTask implements Function1 {
    public final String streamId;

    public AuxStreamFailedTask(String streamId) {
        this.streamId = streamId;
    }

    @Override
    public Object invoke(Object listener) {
        LinkEventListener linkListener = (LinkEventListener) listener;
        // The builder is taken from the pool and given back through release, whose result is what
        // gets logged.
        LiveLogger.info("RustLinker", StringBuilderPool.release(StringBuilderPool.acquire().append("onSubscribeAuxStreamFailed, streamId: ").append(streamId)));
        linkListener.onAuxStreamFailed(streamId);
        return Unit.INSTANCE;
    }
}
