/*
 * A frame listener that counts janks and dropped frames into PerfFeatureProducer's static
 * counters. On each frame tick it records the time and starts a new window once more than 30
 * seconds have passed since the current window began.
 */
package app.ui;

public final class PerfListener implements FrameListener2 {
    @Override
    public final void onJank() {
        PerfFeatureProducer.jankCount++;
    }

    @Override
    public final void onDropFrame() {
        PerfFeatureProducer.dropFrameCount++;
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onFrameTick(long j) {
        PerfFeatureProducer.windowTime = System.currentTimeMillis();
        // Counters cover a 30 second window
        if (PerfFeatureProducer.windowTime - PerfFeatureProducer.windowStartTime > 30000L) {
            // Example: a window that starts at 0 is reset by a tick at 30001 ms, which also
            // becomes the new start. A tick at exactly 30000 ms leaves the window unchanged.
            PerfFeatureProducer.windowStartTime = PerfFeatureProducer.windowTime;
            PerfFeatureProducer.jankCount = 0;
            PerfFeatureProducer.dropFrameCount = 0;
        }
    }
}
