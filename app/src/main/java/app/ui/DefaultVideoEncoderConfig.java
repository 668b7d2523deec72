package app.ui;

/**
 * RTC video encoder settings with default values
 */
public final class DefaultVideoEncoderConfig {
    public int width = 320;   // video width
    public int height = 360;  // video height
    public int fps = 15;     // video frame rate

    /**
     * There is no bitrate field here. The defaults print as RTCVideoEncoderConfig{width=320,
     * height=360, fps=15}.
     */
    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("RTCVideoEncoderConfig{");
        sb.append("width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(", fps=");
        sb.append(fps);
        sb.append('}');
        return StringBuilderUtils.build(sb);
    }
}
