/*
 * Times how long a promote card's web view takes from page start to render or load error and
 * reports the outcome. onPageStart stamps the widget's lastUpdateTime. onRender and
 * onLoadErrorInfo compute the elapsed milliseconds from that stamp, look up the room's author id
 * and report success or failure. onPageStart must run first; otherwise the elapsed time is
 * measured from whatever stamp the widget held before.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteLynxWidget;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class PromoteLynxStayTracker extends KitLinkedNode {
    public final LivePromoteLynxWidget widget;
    public final boolean reportEnabled;

    public PromoteLynxStayTracker(LivePromoteLynxWidget livePromoteLynxWidget, boolean reportEnabled) {
        super();
        this.widget = livePromoteLynxWidget;
        this.reportEnabled = reportEnabled;
    }

    @Override
    public final void onPageStart(KitView kitView, String url) {
        // The start time is kept on the shared widget rather than here, so other holders of the
        // widget see it too.
        this.widget.lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public final void onRender(KitView kitView) {
        // For example, a start at 1000 and a render at 1450 report 450 ms.
        long currentTimeMillis = System.currentTimeMillis() - this.widget.lastUpdateTime;
        Room room = (Room) this.widget.dataChannel.get(RoomChannel.class);
        LiveUser author;
        long authorId;
        // The author id falls back to 0 when the channel has no room or the room has no author.
        if (room != null && (author = room.author()) != null) {
            authorId = author.getId();
        } else {
            authorId = 0L;
        }
        // true marks a successful render; reportEnabled is passed through unchanged.
        GoLiveReporter.reportLynxLoadStatus(this.widget.goLiveCard, currentTimeMillis, this.widget.requestId, authorId, true, this.reportEnabled);
    }

    @Override
    public final void onLoadErrorInfo(KitView kitView, String url, LoadError loadError) {
        long currentTimeMillis = System.currentTimeMillis() - this.widget.lastUpdateTime;
        Room room = (Room) this.widget.dataChannel.get(RoomChannel.class);
        LiveUser author;
        long authorId;
        if (room != null && (author = room.author()) != null) {
            authorId = author.getId();
        } else {
            authorId = 0L;
        }
        // Same report as onRender, but with false for a load error.
        GoLiveReporter.reportLynxLoadStatus(this.widget.goLiveCard, currentTimeMillis, this.widget.requestId, authorId, false, this.reportEnabled);
    }
}
