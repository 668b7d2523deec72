/*
 * Function0 action that reports a remote stream and its Layer to the streamer's mixStreamHelper.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFirstFrameDropAfterEnd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicRemoteStreamAction extends LambdaBase implements Function0 {

    public final InteractStreamer streamer;
    public final String streamId;
    public final Layer layer;

    public LinkMicRemoteStreamAction(InteractStreamer streamer, String streamId,
                                     Layer layer) {
        super(0);
        this.streamer = streamer;
        this.streamId = streamId;
        this.layer = layer;
    }

    @Override
    public final Object invoke() {
        // Suppressed only when the LinkMicFirstFrameDropAfterEnd setting is enabled and the
        // streamer's needsRtcReset is true; otherwise a non-null helper receives onRemoteStream.
        if (!LinkMicFirstFrameDropAfterEnd.INSTANCE.enable()
                || !streamer.needsRtcReset) {
            LinkMicEventListener2 h = streamer.mixStreamHelper;
            if (h != null) h.onRemoteStream(streamId, layer);
        }
        return Unit.INSTANCE;
    }
}
