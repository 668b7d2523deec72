/*
 * Mutable frame counters that all start at zero; the int constructor ignores its argument.
 */
package app.ui;

/**
 * 帧数据桶
 */
public final class FrameBucket {

    public long durationMs = 0;
    public int frameCount = 0;
    public int droppedCount = 0;
    public int slowCount = 0;

    public FrameBucket() {
        this(0);
    }

    public FrameBucket(int ignored) {}
}
