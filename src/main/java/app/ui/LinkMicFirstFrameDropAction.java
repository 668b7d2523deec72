/*
 * Function0 action reporting a dropped first frame for a stream and its SurfaceView to the
 * streamer's mixStreamHelper, under the same setting-and-reset gate as the other frame actions.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFirstFrameDropAfterEnd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicFirstFrameDropAction extends LambdaBase implements Function0 {

    public final InteractStreamer streamer;
    public final String streamId;
    public final SurfaceView view;

    public LinkMicFirstFrameDropAction(InteractStreamer streamer, String streamId,
                                       SurfaceView view) {
        super(0);
        this.streamer = streamer;
        this.streamId = streamId;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // With the setting enabled and needsRtcReset true the report is dropped; any other
        // combination forwards it.
        if (!LinkMicFirstFrameDropAfterEnd.INSTANCE.enable()
                || !streamer.needsRtcReset) {
            LinkMicEventListener2 h = streamer.mixStreamHelper;
            if (h != null) h.onFirstFrameDropped(streamId, view);
        }
        return Unit.INSTANCE;
    }
}
