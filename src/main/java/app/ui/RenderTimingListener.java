/*
 * Measures how long after a playback session started the engine reaches prepared and first render.
 * Each measurement is reported as a "duration" event through PlayerMonitor's reporter. Only
 * onPrepared and onRenderStart do work; every other callback is empty, and onSurfaceSet returns 0.
 * Both timings depend on the static PlaybackSession.renderTimingPending flag, which onRenderStart
 * clears. So once a render time is sent, no further timings are reported by any instance until the
 * flag is set again.
 */
package app.ui;

import android.os.SystemClock;
import android.view.Surface;

import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.TTVideoEngine;

import hyn.EngineErrorInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RenderTimingListener implements PlayerEventListener12 {
    /**
     * Supplies the start time and analytics tracker, and receives the renderStarted flag.
     */
    public final PlaybackSession session;

    public RenderTimingListener(PlaybackSession playbackSession) {
        this.session = playbackSession;
    }

    @Override
    public final void onRenderStart(TTVideoEngine engine) {
        // The flag is static, so clearing it here also stops timing in every other
        // RenderTimingListener.
        if (PlaybackSession.renderTimingPending) {
            PlaybackSession.renderTimingPending = false;
            // startTimeMillis has to come from the same elapsedRealtime clock for this difference
            // to mean anything. Example: a start at 10000 and a render at 10850 report 850.
            long j = SystemClock.elapsedRealtime() - this.session.startTimeMillis;
            AnalyticsTracker tracker = this.session.analyticsTracker;
            // The tracker is only checked for null; the event itself goes to PlayerMonitor's
            // reporter.
            if (tracker != null) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("duration", j);
                    // put declares JSONException, so the catch is needed to compile; any exception
                    // is logged rather than thrown.
                    PlayerMonitor.getReporter().onEvent("nor_on_render_start_time", object);
                } catch (JSONException e) {
                    ViewUtils5.logException(e);
                }
            }
        }
        // renderStarted is set on every render start, whether or not a timing was reported.
        this.session.renderStarted = true;
    }

    @Override
    public final void onPrepared(TTVideoEngine engine) {
        // Unlike onRenderStart, this leaves the flag set, so every prepare reports a time while
        // render timing is still pending. A prepare after the first timed render reports nothing.
        if (PlaybackSession.renderTimingPending) {
            long j = SystemClock.elapsedRealtime() - this.session.startTimeMillis;
            AnalyticsTracker tracker = this.session.analyticsTracker;
            if (tracker != null) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("duration", j);
                    PlayerMonitor.getReporter().onEvent("nor_on_prepared_time", object);
                } catch (JSONException e) {
                    ViewUtils5.logException(e);
                }
            }
        }
    }

    /**
     * This callback and the ones below it do nothing in this listener.
     */
    @Override
    public final void onPause(TTVideoEngine engine) {
    }

    @Override
    public final void onSeekStart(TTVideoEngine engine, int i) {
    }

    @Override
    public final void onBuffering(TTVideoEngine engine) {
    }

    @Override
    public final void onSeekComplete(TTVideoEngine engine) {
    }

    @Override
    public final void onVideoSizeChanged(TTVideoEngine engine, int i, int i2) {
    }

    @Override
    public final void onLoopCompleted(TTVideoEngine engine, int i) {
    }

    @Override
    public final void onFirstFrame(TTVideoEngine engine) {
    }

    @Override
    public final void onBufferUpdate(TTVideoEngine engine, int i) {
    }

    @Override
    public final void onProgress(TTVideoEngine engine, int i) {
    }

    @Override
    public final void onInfoEvent(EngineErrorInfo engineErrorInfo) {
    }

    @Override
    public final void onStart(TTVideoEngine engine) {
    }

    @Override
    public final void onError(int i) {
    }

    @Override
    public final void onWarning(int i) {
    }

    @Override
    public final void onCodecChange(int i, int i2) {
    }

    @Override
    public final void onInfo(int i, Resolution2 resolution2) {
    }

    @Override
    public final void onNetworkChange(int i, int i2) {
    }

    @Override
    public final void onHeaders(Map map) {
    }

    @Override
    public final void onStatusChange(TTVideoEngine engine, int i) {
    }

    @Override
    public final void onDataEvent(TTVideoEngine engine, int i, long j, long j2, Map map) {
    }

    @Override
    public final void onSpecialEvent(TTVideoEngine engine, int i, PlaybackCommand playbackCommand) {
    }

    @Override
    public final void onCustomEvent(int i, Map map) {
    }

    @Override
    public final void onLogEvent(EngineErrorInfo engineErrorInfo, String str) {
    }

    @Override
    public final void onClose(TTVideoEngine engine) {
    }

    @Override
    public final void onSubtitle(int i, int i2, int i3) {
    }

    @Override
    public final void onTimeout(int i) {
    }

    @Override
    public final void onRelease(TTVideoEngine engine) {
    }

    @Override
    public final int onSurfaceSet(TTVideoEngine engine, VideoSurface videoSurface, Surface surface) {
        // Returns 0 and does not touch the surface.
        return 0;
    }
}
