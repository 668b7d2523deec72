/*
 * Function0 action that forwards an end reason to the streamer's current mixStreamHelper, unless
 * the LinkMicFirstFrameDropAfterEnd setting is enabled and needsRtcReset is true.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFirstFrameDropAfterEnd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicEndAction extends LambdaBase implements Function0 {

    public final InteractStreamer streamer;
    public final String reason;

    public LinkMicEndAction(InteractStreamer streamer, String reason) {
        super(0);
        this.streamer = streamer;
        this.reason = reason;
    }

    @Override
    public final Object invoke() {
        if (!LinkMicFirstFrameDropAfterEnd.INSTANCE.enable()
                || !streamer.needsRtcReset) {
            // The helper is read at invoke time, not at construction, and may be null, in which
            // case nothing happens.
            LinkMicEventListener2 h = streamer.mixStreamHelper;
            if (h != null) h.onEnd(reason);
        }
        return Unit.INSTANCE;
    }
}
