/*
 * A zero-argument lambda that builds a main-looper BPEAHandler whose messages go to a
 * VideoPlayMessageHandler for the given PlaybackTimingTracker.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class MainHandlerProvider extends LambdaBase implements Function0 {

    public final PlaybackTimingTracker tracker;

    public MainHandlerProvider(PlaybackTimingTracker playbackTimingTracker) {
        super(0);
        this.tracker = playbackTimingTracker;
    }

    @Override
    public final Object invoke() {
        // Each invoke creates a new handler.
        return new BPEAHandler(Looper.getMainLooper(), new VideoPlayMessageHandler(this.tracker));
    }
}
