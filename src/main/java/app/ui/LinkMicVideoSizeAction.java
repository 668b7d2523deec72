/*
 * Function0 action that reports a stream's video width and height, with its SurfaceView, to the
 * streamer's mixStreamHelper under the setting-and-reset gate.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFirstFrameDropAfterEnd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicVideoSizeAction extends LambdaBase implements Function0 {

    public final InteractStreamer streamer;
    public final String streamId;
    public final int width;
    public final SurfaceView surfaceView;
    public final int height;

    /**
     * The constructor takes the view before width and height, while onVideoSizeChanged expects
     * width, height, view, then streamId; invoke reorders them.
     */
    public LinkMicVideoSizeAction(InteractStreamer streamer, String streamId,
                                  SurfaceView surfaceView, int width, int height) {
        super(0);
        this.streamer = streamer;
        this.streamId = streamId;
        this.surfaceView = surfaceView;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke() {
        // Suppressed only when the setting is enabled and needsRtcReset is true.
        if (!LinkMicFirstFrameDropAfterEnd.INSTANCE.enable()
                || !streamer.needsRtcReset) {
            LinkMicEventListener2 h = streamer.mixStreamHelper;
            if (h != null) {
                h.onVideoSizeChanged(width, height, surfaceView, streamId);
            }
        }
        return Unit.INSTANCE;
    }
}
