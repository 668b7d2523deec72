/*
 * Reports a successful nearby page load on the first draw of the target view. It can store a
 * PageQualityRecord in NearbyEvent.lastQualityRecord, then sends a page_load_end event with the
 * time since the event's start. For three scene and cache combinations it also sends a
 * first_data_load event, and finally posts a DrawRunnable for the view. The drawn flag keeps all
 * of this to a single run per listener.
 */
package app.ui;

import Y.DrawRunnable;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PageDrawListener implements ViewTreeObserver.OnDrawListener {
    public boolean drawn;
    public final NearbyEvent event;
    public final View targetView;

    @Override
    public final void onDraw() {
        // onDraw can fire on every frame; the flag lets only the first call report.
        if (!this.drawn) {
            this.drawn = true;
            if (this.event.loadScene.getReportQualityTrack()) {
                NearbyEventType nearbyEventType = this.event.loadScene;
                if (NearbyEvent.shouldRecordQuality(nearbyEventType)) {
                    // Stored in a static field on NearbyEvent, so each later record replaces this
                    // one.
                    NearbyEvent.lastQualityRecord = new PageQualityRecord(nearbyEventType, LoadStatus4.REFRESH_END);
                }
            }
            StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder().append("endWhenSuccess，loadScene2=").append(this.event.loadScene.getSceneStr()));
            String sceneStr = this.event.loadScene.getSceneStr();
            // elapsedRealtime is monotonic, so wall-clock changes do not skew the duration;
            // startTime must come from the same clock.
            long loadDuration = SystemClock.elapsedRealtime() - this.event.startTime;
            ParamsBuilder endParams = new ParamsBuilder();
            endParams.putSanitized("tag","page_load_end");
            endParams.putSanitized("load_scene",sceneStr);
            endParams.putInt(this.event.cacheType,"is_cache");
            endParams.putInt(1,"is_success");
            endParams.putLong(loadDuration,"duration");
            EventTracker43.trackEventAll("nearby_experience_track", endParams.params);
            // Read again after the first event was sent, so this duration can be slightly larger
            // than loadDuration.
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.event.startTime;
            NearbyEvent nearbyEvent = this.event;
            String dataType = null;
            // First enter with cacheType 0 maps to none, second refresh to second_refresh, and
            // first enter with cacheType 2 to valid_cache. Any other pair, such as first enter
            // with cacheType 1, sends no second event.
            if (nearbyEvent.loadScene == NearbyEventType.FIRST_ENTER && nearbyEvent.cacheType == 0) {
                dataType = "none";
            } else if (nearbyEvent.loadScene == NearbyEventType.SECOND_REFRESH) {
                dataType = "second_refresh";
            } else if (nearbyEvent.loadScene == NearbyEventType.FIRST_ENTER && nearbyEvent.cacheType == 2) {
                dataType = "valid_cache";
            }
            if (dataType != null) {
                ParamsBuilder pb = new ParamsBuilder();
                pb.putSanitized("load_scene","first_data_load");
                pb.putSanitized("data_type",dataType);
                pb.putLong(elapsedRealtime,"duration");
                EventTracker43.trackEventAll("nearby_experience_track", pb.params);
            }
            HandlerHook.viewPost(this.targetView, new DrawRunnable(this.targetView,this,49));
        }
    }

    public PageDrawListener(NearbyEvent event, View targetView) {
        this.event = event;
        this.targetView = targetView;
    }
}
