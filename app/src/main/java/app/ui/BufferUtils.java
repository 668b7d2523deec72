/*
 * Static helpers that take a video frame buffer and crop, release, size, tag or label it. As
 * written, every method body is empty or returns 0, so calling them leaves the buffer untouched
 * and both size queries return 0.
 */
package app.ui;

import com.ss.ttlivestreamer.core.buffer.VideoFrame;

public final class BufferUtils {
    public static void applyBufferCrop(VideoFrame.Buffer buffer, int i, int i2, int i3, int i4, int i5, int i6) {
    }

    public static void releaseBuffer(VideoFrame.Buffer buffer) {
    }

    public static int getBufferWidth(VideoFrame.Buffer buffer) {
        return 0;
    }

    public static int getBufferHeight(VideoFrame.Buffer buffer) {
        return 0;
    }

    public static void setBufferTag(VideoFrame.Buffer buffer, String tag) {
    }

    public static void setBufferLabel(VideoFrame.Buffer buffer, String label) {
    }
}
