/*
 * Function0 action that delivers a stream's first frame and its SurfaceView to the streamer's
 * mixStreamHelper, gated by the LinkMicFirstFrameDropAfterEnd setting and needsRtcReset.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFirstFrameDropAfterEnd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicFirstFrameAction extends LambdaBase implements Function0 {

    public final InteractStreamer streamer;
    public final String streamId;
    public final SurfaceView view;

    public LinkMicFirstFrameAction(InteractStreamer streamer, String streamId,
                                   SurfaceView view) {
        super(0);
        this.streamer = streamer;
        this.streamId = streamId;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Skips delivery only when the setting is enabled and needsRtcReset is true; with the
        // setting off, or with no reset pending, the call is forwarded.
        if (!LinkMicFirstFrameDropAfterEnd.INSTANCE.enable()
                || !streamer.needsRtcReset) {
            LinkMicEventListener2 h = streamer.mixStreamHelper;
            if (h != null) h.onFirstFrame(streamId, view);
        }
        return Unit.INSTANCE;
    }
}
