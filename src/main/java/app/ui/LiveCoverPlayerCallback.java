/*
 * Forwards live-cover requests to an optional preview widget. With no widget, every call does
 * nothing and getPlayerTag returns null. It also offers a click-event helper that wraps the
 * caller's value and two flags in a cover event with fixed labels.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

public final class LiveCoverPlayerCallback implements LiveCoverCallback {
    public final LivePreviewWidgetApi delegate;

    public LiveCoverPlayerCallback(LivePreviewWidgetApi livePreviewWidgetApi) {
        this.delegate = livePreviewWidgetApi;
    }

    /**
     * Not part of LiveCoverCallback; only the value and the two flags change from call to call,
     * and the three labels are fixed.
     */
    public final void sendCoverClickEvent(String value, boolean flag, boolean otherFlag) {
        LivePreviewWidgetApi livePreviewWidgetApi = this.delegate;
        if (livePreviewWidgetApi != null) {
            livePreviewWidgetApi.onEvent(new LiveCoverEvent("chat_live_cover", "chat_live_cover", "click", value, flag, otherFlag));
        }
    }

    @Override
    public final String getPlayerTag() {
        LivePreviewWidgetApi livePreviewWidgetApi = this.delegate;
        if (livePreviewWidgetApi != null) {
            return livePreviewWidgetApi.getPlayerTag();
        }
        return null;
    }

    @Override
    public final void playCover(LiveRoomStruct liveRoomStruct, FrameLayout frameLayout) {
        if (this.delegate != null) {
            // Apart from the room and the container, every argument is the same on every call.
            this.delegate.play(true, liveRoomStruct, frameLayout, false, null, "", false, null);
        }
    }

    @Override
    public final void dismiss() {
        if (this.delegate != null) {
            this.delegate.dismiss();
        }
    }
}
