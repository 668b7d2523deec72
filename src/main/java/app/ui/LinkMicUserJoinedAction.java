/*
 * Function0 action that reports a joined user id to the streamer's mixStreamHelper, unless the
 * LinkMicFirstFrameDropAfterEnd setting is enabled while needsRtcReset is true.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFirstFrameDropAfterEnd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicUserJoinedAction extends LambdaBase implements Function0 {

    public final InteractStreamer streamer;
    public final String userId;

    public LinkMicUserJoinedAction(InteractStreamer streamer, String userId) {
        super(0);
        this.streamer = streamer;
        this.userId = userId;
    }

    @Override
    public final Object invoke() {
        if (!LinkMicFirstFrameDropAfterEnd.INSTANCE.enable()
                || !streamer.needsRtcReset) {
            // The helper is read at invoke time and may be null, in which case the join is not
            // reported.
            LinkMicEventListener2 h = streamer.mixStreamHelper;
            if (h != null) h.onUserJoined(userId);
        }
        return Unit.INSTANCE;
    }
}
