/*
 * Reacts to the outcome of loading the anchor's embedded view, timed from startTime. The error and
 * success callbacks each report elapsed milliseconds with a success flag; the error path also
 * passes the error code. The third callback marks the video view as loaded and sends the show and
 * expand events that were waiting on it.
 */
package app.ui;

import com.zenlafen.tasm.LynxError;
import com.zenlafen.tasm.LynxViewClient;

public final class LynxLoadListener2 extends LynxViewClient {

    /**
     * Wall-clock milliseconds from System.currentTimeMillis, taken when loading began; elapsed
     * time is measured against it.
     */
    public final long startTime;
    public final PoiVideoAnchorView videoView;

    public LynxLoadListener2(long startTime, PoiVideoAnchorView videoView) {
        this.startTime = startTime;
        this.videoView = videoView;
    }

    @Override
    public final void LJFF(LynxError error) {
        long consume = System.currentTimeMillis() - this.startTime;
        // Only positive durations are reported. A zero reading, or a negative one after the clock
        // moves back, is dropped; for example, a start of 1000 and a current time of 1000 logs
        // nothing.
        if (consume > 0) {
            // Passes false as the success flag along with the error code. With a null error, the
            // code and the log text fields fall back to null.
            PoiVideoAnchorView.logSearchAnchorPerf(false, consume, error != null ? error.LIZIZ() : null);
        }
        StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("loadLynxView() onReceivedError on anchor name: ").append(this.videoView.poiData != null && this.videoView.poiData.getVideoAnchor() != null && this.videoView.poiData.getVideoAnchor().getPoiAnchorCard() != null
                ? this.videoView.poiData.getVideoAnchor().getPoiAnchorCard().getPoiName()
                : null).append(", errorCode = ")
                .append(error != null ? error.LIZIZ() : null)
                .append(", errorMsg = ")
                .append(error != null ? error.LIZJ() : null));
    }

    @Override
    public final void LJIILJJIL() {
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 0) {
            PoiVideoAnchorView.logSearchAnchorPerf(true, consume, null);
        }
        StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("loadLynxView() onLoadSuccess on anchor name: ").append(videoView.poiData != null && videoView.poiData.getVideoAnchor() != null && videoView.poiData.getVideoAnchor().getPoiAnchorCard() != null
                ? videoView.poiData.getVideoAnchor().getPoiAnchorCard().getPoiName()
                : null));
    }

    @Override
    public final void LJJIFFI()
            throws org.json.JSONException {
        // Set before any pending event is sent, so the flag is already true while those events
        // run.
        this.videoView.loaded = true;
        // 加载完成后补发挂起的展示事件与展开
        if (this.videoView.pendingShowParams != null) {
            this.videoView.sendShowEvent(this.videoView.pendingShowParams);
        }
        // When expandOnLoad is set, expansion follows the show event, so both can fire in the same
        // call.
        if (videoView.expandOnLoad) {
            videoView.sendExpandEvent();
        }
    }
}
