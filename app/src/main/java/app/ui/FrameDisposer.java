package app.ui;

/**
 * 控制 fence 信息只上报一次的开关，由 {@link VideoFrame2} 静态持有。
 */
public final class FrameDisposer {
    /** 为 true 时表示尚未上报过 fence 信息。 */
    public boolean fenceLogPending = true;
}
