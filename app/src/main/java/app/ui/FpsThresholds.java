package app.ui;

/**
 * FPS阈值配置
 */
public final class FpsThresholds {
    /**
     * 低FPS阈值
     * 默认：30fps
     */
    public float lowFps = 30.0f;

    /**
     * 中FPS阈值
     * 默认：45fps
     */
    public float midFps = 45.0f;

    /**
     * 高FPS阈值
     * 默认：60fps
     */
    public float highFps = 60.0f;
}
