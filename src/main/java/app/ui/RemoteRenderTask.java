/*
 * Carries a stream id and layer from RustClientCallback's first-render branch for code 1; invoked
 * with a LinkMicRtcEventListener, it passes both to onRemoteRender.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoteRenderTask extends LambdaBase implements Function1 {
    public final String streamId;
    public final Layer layer;

    public RemoteRenderTask(String streamId, Layer layer) {
        super(1);
        this.streamId = streamId;
        this.layer = layer;
    }

    @Override
    public final Object invoke(Object obj) {
        ((LinkMicRtcEventListener) obj).onRemoteRender(streamId, layer);
        return Unit.INSTANCE;
    }
}
