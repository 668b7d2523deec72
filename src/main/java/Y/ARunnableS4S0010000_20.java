/*
 * Runs one of two jobs chosen by $parentKey, both taking a boolean. Key 0 asks the vsync worker
 * for the next frame. Key 1 books the bytes moved since the last sample as foreground or
 * background traffic. Both run in a named trace section, and a Throwable is rethrown unless
 * ExceptionFilter reports it handled.
 */
package Y;

import X.ExceptionFilter;
import X.TraceSection;
import X.TrafficStats2;
import X.VsyncWorker;

import kotlin.Pair;

public class ARunnableS4S0010000_20 implements Runnable {
    public final int $parentKey;
    /**
     * For key 1, true books the traffic since the last sample as foreground and false as
     * background.
     */
    public boolean value;

    public ARunnableS4S0010000_20(boolean value, int parentKey) {
        this.$parentKey = parentKey;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$parentKey) {
            case 0:
                TraceSection.begin("RealVsyncWorker@f031.requestNextFrame$1");
                try {
                    VsyncWorker.requestNextFrame(this.value);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th;
                    }
                }
                TraceSection.end("RealVsyncWorker@f031.requestNextFrame$1");
                break;
            case 1:
                TraceSection.begin("TrafficPerfMonitor@6bb0.handleAppGroundChange$1");
                try {
                    Pair pair = TrafficStats2.readTotalBytes();
                    // Example: a pair of 500 and 300 gives a total of 800. With lastTotalBytes at
                    // 600, the delta of 200 goes to the bucket chosen by value.
                    long totalBytes = ((Number) pair.getFirst()).longValue() + ((Number) pair.getSecond()).longValue();
                    long delta = totalBytes - TrafficStats2.lastTotalBytes;
                    if (this.value) {
                        TrafficStats2.foregroundTraffic += delta;
                    } else {
                        TrafficStats2.backgroundTraffic += delta;
                    }
                    // Moving the baseline forward after booking the delta means each byte is
                    // counted in only one bucket across successive calls.
                    TrafficStats2.lastTotalBytes = totalBytes;
                } catch (Throwable th) {
                    if (!ExceptionFilter.isHandled(th)) {
                        throw th;
                    }
                }
                TraceSection.end("TrafficPerfMonitor@6bb0.handleAppGroundChange$1");
                break;
            default:
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.$parentKey + "_" + super.toString();
    }
}
