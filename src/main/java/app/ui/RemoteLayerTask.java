/*
 * Carries a stream id and layer from RustClientCallback's remote-video branch for code 1; invoked
 * with a LinkMicRtcEventListener, it calls onRemoteLayerReady with the stream id only.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoteLayerTask extends LambdaBase implements Function1 {
    public final String streamId;
    public final Layer layer;

    public RemoteLayerTask(String streamId, Layer layer) {
        super(1);
        this.streamId = streamId;
        this.layer = layer;
    }

    @Override
    public final Object invoke(Object obj) {
        ((LinkMicRtcEventListener) obj).onRemoteLayerReady(streamId);
        return Unit.INSTANCE;
    }
}
