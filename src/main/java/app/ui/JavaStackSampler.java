/*
 * Captures one Java stack per armed window, at a randomly chosen event index. arm picks
 * targetIndex and resets the event counter; each onEvent advances the counter and, on reaching the
 * target, starts a capture through AttributionJavaMonitor, with the shared CaptureGuard flag
 * allowing only one at a time. end, called while the counter still sits on the target, stops the
 * capture, gives the label and bytes to the callback, and clears targetIndex so the next arm can
 * choose again. The static readers decode little-endian integers from byte arrays.
 */
package app.ui;

import android.os.Trace;

import com.bytedance.jarvis.trace.stack.AttributionJavaMonitor;

import java.util.Random;

public final class JavaStackSampler {
    public int interval;
    public StackCallback callback;
    public long startNanos;
    public int sampleId;
    public boolean capturing;
    public String label;
    public int targetIndex;
    public int eventCount;

    public JavaStackSampler(final int interval) {
        this.interval = interval;
        this.label = "";
        this.targetIndex = -1;
        this.eventCount = -1;
    }

    public final void arm() {
        if (this.targetIndex == -1) {
            this.eventCount = -1;
            this.startNanos = System.nanoTime();
            // Interval 4 picks 0 to 3 and interval 1 always picks 0. Interval 0 or below gives -2,
            // which the counter never reaches because it starts at -1 and only rises, so nothing
            // is captured.
            this.targetIndex =
                    (this.interval - 1) > 0
                            ? new Random().nextInt(this.interval)
                            : (this.interval == 1 ? 0 : -2);
        }
    }

    public final void onEvent(String label) {
        this.eventCount = this.eventCount + 1;
        if (this.eventCount != this.targetIndex || this.capturing) return;
        this.label = label;

        if (AttributionConfig.config.enabled) {
            Trace.beginSection(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("capture_").append(label)));
        }

        // -2 marks that another capture is already in progress
        int sampleId;
        if (CaptureGuard.active) {
            sampleId = -2;
        } else {
            CaptureGuard.active = true;
            sampleId = AttributionJavaMonitor.INSTANCE.startCapture();
        }
        this.sampleId = sampleId;
        this.capturing = true;
    }

    public final void end() {
        // Returns unless this is the capturing target event, so ends from other events leave the
        // capture open.
        if (this.eventCount != this.targetIndex || !this.capturing) return;

        if (AttributionConfig.config.enabled) {
            Trace.endSection();
        }

        byte[] stack;
        if (this.sampleId == -2) {
            stack = null;
        } else {
            stack = AttributionJavaMonitor.INSTANCE.stopCapture(this.sampleId);
            CaptureGuard.active = false;
        }

        if (this.callback != null) {
            this.callback.onCapture(this.label, stack);
        }

        this.capturing = false;
        this.targetIndex = -1;
    }

    /**
     * Reads four bytes at offset as a little-endian int: bytes 01 00 00 00 give 1.
     */
    public static int readInt(final int offset, final byte[] bytes) {
        int i = bytes[offset] & 0xFF;
        i |= (bytes[offset + 1] & 0xFF) << 8;
        i |= (bytes[offset + 2] & 0xFF) << 16;
        i |= (bytes[offset + 3] & 0xFF) << 24;
        return i;
    }

    /**
     * Same as readInt over eight bytes, building a little-endian long.
     */
    public static long readLong(final int offset, final byte[] bytes) {
        long value = bytes[offset] & 0xFF;
        value |= (bytes[offset + 1] & 0xFFL) << 8;
        value |= (bytes[offset + 2] & 0xFFL) << 16;
        value |= (bytes[offset + 3] & 0xFFL) << 24;
        value |= (bytes[offset + 4] & 0xFFL) << 32;
        value |= (bytes[offset + 5] & 0xFFL) << 40;
        value |= (bytes[offset + 6] & 0xFFL) << 48;
        value |= (bytes[offset + 7] & 0xFFL) << 56;
        return value;
    }
}
