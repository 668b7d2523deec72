/*
 * Stop callback for the audience show widget. When the show finishes, it first runs the widget's
 * own end handling. It then posts LiveShowEndStatusEvent, with Unit as payload, on the widget's
 * data channel, so observers hear of the end after the widget has reacted.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.show.audience.LiveShowAudienceWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowEndStatusEvent;

import kotlin.Unit;

public final class AudienceEndCallback implements StopCallback {
    public final LiveShowAudienceWidget audienceWidget;

    public AudienceEndCallback(LiveShowAudienceWidget widget) {
        this.audienceWidget = widget;
    }

    @Override
    public void onFinished() {
        this.audienceWidget.onLiveEnded();
        this.audienceWidget.dataChannel.postEvent(LiveShowEndStatusEvent.class, Unit.INSTANCE);
    }
}
