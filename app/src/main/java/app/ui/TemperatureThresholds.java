package app.ui;

/**
 * 温度阈值配置
 */
public final class TemperatureThresholds {
    /**
     * 高温阈值（摄氏度）
     * 默认：39.43度
     */
    public float highTemp = 39.43f;

    /**
     * 中温阈值（摄氏度）
     * 默认：36.86度
     */
    public float midTemp = 36.86f;

    /**
     * 低温阈值（摄氏度）
     * 默认：34.98度
     */
    public float lowTemp = 34.98f;
}
