/*
 * Function0 action that tells the streamer's mixStreamHelper a frame of the given stream was
 * rendered into its SurfaceView.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFirstFrameDropAfterEnd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicFrameAction extends LambdaBase implements Function0 {

    public final InteractStreamer streamer;
    public final String streamId;
    public final SurfaceView view;

    public LinkMicFrameAction(InteractStreamer streamer, String streamId,
                              SurfaceView view) {
        super(0);
        this.streamer = streamer;
        this.streamId = streamId;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Gate: forwards when the setting is off or needsRtcReset is false, while both true
        // suppresses the call. The helper may also be null.
        if (!LinkMicFirstFrameDropAfterEnd.INSTANCE.enable()
                || !streamer.needsRtcReset) {
            LinkMicEventListener2 h = streamer.mixStreamHelper;
            if (h != null) h.onFrameRendered(streamId, view);
        }
        return Unit.INSTANCE;
    }
}
