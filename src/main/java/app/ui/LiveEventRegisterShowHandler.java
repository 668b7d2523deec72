/*
 * Builds and sends the livesdk_live_event_register_btn_show event for a video item. The anchor
 * provider first appends its own parameters for the item's Aweme, then the author's uid is added
 * as author_id. A null params object, Aweme or author turns into null values, and the event is
 * still sent.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.live.liveevent.anchor.LiveEventCtaAnchorProvider;
import com.ss.android.ugc.aweme.profile.model.User;

public final class LiveEventRegisterShowHandler implements ThreeArgCallback, FunctionMarker {
    public final LiveEventCtaAnchorProvider provider;

    public LiveEventRegisterShowHandler(LiveEventCtaAnchorProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        VideoItemParams videoItemParams = (VideoItemParams) o;
        Aweme aweme;
        LiveEventCtaAnchorProvider liveEventCtaAnchorProvider = this.provider;
        if (videoItemParams != null) {
            aweme = videoItemParams.getAweme();
        } else {
            aweme = null;
        }
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_live_event_register_btn_show");
        // The provider receives a null aweme when the params are null.
        liveEventCtaAnchorProvider.appendEventParams(event, aweme);
        User author;
        String uid;
        if (aweme != null && (author = aweme.getAuthor()) != null) {
            uid = author.getUid();
        } else {
            uid = null;
        }
        event.appendParam(uid, "author_id");
        event.send();
        // The result wraps null, so callers get no value back.
        return new CoroutineResult(null);
    }
}
