/*
 * Observes audio frames from the RTC engine. Remote user frames are ignored, and mixed frames only
 * produce a warning log, written at most once every 20 seconds. The only state is the time of the
 * last log.
 */
package app.ui;

import com.ss.bytertc.engine.IAudioFrameObserver;
import com.ss.bytertc.engine.data.StreamKey;
import com.ss.bytertc.engine.utils.IAudioFrame;
import com.ss.ttlivestreamer.core.utils.AVLog;

public final class MixedAudioObserver implements IAudioFrameObserver {
    /**
     * Wall-clock time of the last log. It starts at 0, so the first mixed frame always logs.
     */
    public long lastLogTime;

    @Override // com.ss.bytertc.engine.IAudioFrameObserver
    public final void onRemoteUserAudioFrame(StreamKey streamKey, IAudioFrame audioFrame) {
    }

    @Override // com.ss.bytertc.engine.IAudioFrameObserver
    public final void onRecordAudioFrame(IAudioFrame audioFrame) {
        throw null;
    }

    @Override // com.ss.bytertc.engine.IAudioFrameObserver
    public final void onPlaybackAudioFrame(IAudioFrame audioFrame) {
        throw null;
    }

    public MixedAudioObserver() {
    }

    @Override // com.ss.bytertc.engine.IAudioFrameObserver
    public final void onMixedAudioFrame(IAudioFrame audioFrame) {
        // This is wall-clock time, so moving the clock back delays the next log until the clock
        // passes lastLogTime plus 20000 ms.
        long now = System.currentTimeMillis();
        // Log at most once every 20 seconds
        if (now - this.lastLogTime > 20000L) {
            AVLog.w("ClientImpl", "onMixedAudioFrame");
            // Updated only when a log is written, so frames that arrive inside the window do not
            // push it later.
            this.lastLogTime = now;
        }
    }
}
