/*
 * Mutable detect record bundling frame timing, detect trace and view sample; all three start null.
 */
package app.ui;

public final class DetectFrameRecord implements DetectRecord {
    public static final int DEFAULT_LEVEL = 0;
    public FrameInfo2 frameInfo;
    public DetectTrace detectInfo;
    public FrameSample viewInfo;
}
