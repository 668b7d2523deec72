/*
 * Player callbacks that update the flags and progress of the owning PoiVideoPlayerHolder. They
 * call the holder's onCompletion callback whenever isBuffering turns true, and resume any pending
 * work once playback reaches the pending seek position.
 */
package app.ui;

import com.ss.android.ugc.playerkit.videoview.VideoViewComponent;

public final class PoiTopVideoPlayerProgressListener extends BasePlayerListener {
    public final PoiVideoPlayerHolder owner;

    public PoiTopVideoPlayerProgressListener(PoiVideoPlayerHolder poiVideoPlayerHolder) {
        this.owner = poiVideoPlayerHolder;
    }

    /**
     * The first rendered frame marks the holder as playing, notifies it unconditionally, and then
     * lets it resume anything pending.
     */
    @Override
    public final void onRenderFirstFrame(FirstFrameInfo firstFrameInfo) {
        PoiVideoPlayerHolder poiVideoPlayerHolder = this.owner;
        poiVideoPlayerHolder.isPlaying = true;
        poiVideoPlayerHolder.isBuffering = true;
        poiVideoPlayerHolder.onCompletion.invoke();
        this.owner.resumeIfPending();
    }

    @Override
    public final void onPlayProgressChange(float percent) {
        VideoViewComponent videoViewComponent = this.owner.videoViewComponent;
        if (videoViewComponent != null) {
            long duration = videoViewComponent.getDuration();
            // Skips updates while the component is missing or the duration is not yet positive,
            // which also avoids computing a position from a zero duration.
            if (duration > 0) {
                PoiVideoPlayerHolder poiVideoPlayerHolder = this.owner;
                float f = poiVideoPlayerHolder.progress;
                // Repeated progress reports with the same percent are ignored, so the holder is
                // notified at most once for each distinct value.
                if (f == percent) {
                    return;
                }
                poiVideoPlayerHolder.progress = percent;
                // Notifies only on the transition from false to true, not on every progress tick.
                if (!poiVideoPlayerHolder.isBuffering) {
                    poiVideoPlayerHolder.isBuffering = true;
                    poiVideoPlayerHolder.onCompletion.invoke();
                }
                PoiVideoPlayerHolder poiVideoPlayerHolder2 = this.owner;
                long j = poiVideoPlayerHolder2.pendingSeek;
                long j2 = j;
                // A pendingSeek below 1 means nothing is waiting. Otherwise it is compared with
                // the current position: with a duration of 10000 and a percent of 30, the position
                // is 3000, so a pendingSeek of 2000 triggers the resume and one of 4000 waits.
                if (1 <= j2 && j2 <= (long) (percent * duration / 100)) {
                    poiVideoPlayerHolder2.resumeIfPending();
                }
            }
        }
    }
}
