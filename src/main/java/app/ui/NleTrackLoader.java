/*
 * Applies a track task's resource and timing to a LayoutNLETrackStub. It copies start time, source
 * height and duration, builds an NLEResourceAV for the video segment, settles on a capped duration
 * and links the segment and tracks. It then marks the stub active and refreshes it. All data is
 * read from trackStub.layoutListener.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEResourceAV;
import com.ss.android.ugc.gamora.layout.LayoutNLETrackStub;

/**
 * 主轨加载任务：把任务中的资源与时长应用到 {@link LayoutNLETrackStub} 的主轨上。
 * 时长缺省为 60000000，且不超过 60000000。
 */
public final class NleTrackLoader extends NleTrackTaskBase {
    public final LayoutNLETrackStub trackStub;

    public NleTrackLoader(String resourcePath, MediaType10 mediaType, Long defaultDuration, LayoutNLETrackStub trackStub) {
        super(resourcePath, mediaType, defaultDuration);
        this.trackStub = trackStub;
    }

    @Override
    public final void applyTrackData() {
        LayoutNLETrackStub trackStub = this.trackStub;
        NleTrackTaskBase layoutListener = trackStub.layoutListener;
        // With no layoutListener, the stub is left untouched.
        if (layoutListener != null) {
            trackStub.startTime = layoutListener.startTime;
            trackStub.sourceHeight = layoutListener.sourceHeight;
            trackStub.duration = layoutListener.duration;
            NLEResourceAV resource = new NLEResourceAV();
            resource.LJIIIIZZ(layoutListener.resourcePath);
            resource.LJIIL(layoutListener.mediaType.getNleResType());
            trackStub.segmentVideo.LJIJJ(resource);
            long duration = trackStub.duration;
            // A non-positive duration falls back to defaultDuration, or to 60,000,000 when that is
            // null. For example, duration 0 with defaultDuration 15,000,000 gives 15,000,000.
            if (duration <= 0) {
                Long fallbackDuration = layoutListener.defaultDuration;
                duration = fallbackDuration != null ? fallbackDuration.longValue() : 60_000_000L;
            }
            // The cap passes through a double: 90,000,000 becomes 60,000,000, while 45,000,000 is
            // kept.
            long minDur = (long) Math.min(duration, 60_000_000d);
            trackStub.duration = minDur;
            trackStub.segmentVideo.LJJIII(minDur);
            trackStub.primaryTrack.setDuration(trackStub.duration);
            trackStub.primaryTrack.setEndTime(trackStub.duration);
            trackStub.secondaryTrack.setDuration(trackStub.duration);
            // Lengths are set before start times are zeroed, so the primary track ends up spanning
            // 0 to duration.
            trackStub.segmentVideo.LJJIIJ(0);
            trackStub.primaryTrack.setStartTime(0);
            trackStub.secondaryTrack.setStartTime(0);
            trackStub.primaryTrack.LJJIZ(trackStub.segmentVideo);
            trackStub.secondaryTrack.LIZLLL(trackStub.primaryTrack);
            ViewUtils5.setViewState(trackStub.trackView, 2);
            trackStub.trackActive = true;
            trackStub.refresh();
        }
    }
}
