package app.ui;

/**
 * 噪音检测器接口
 * 定义噪音抑制器需要实现的核心方法
 */
public interface NoiseSuppressor {
    /**
     * 设置噪音检测回调
     * @param callback 回调接口
     */
    void setCallback(NoiseDetectListener callback);

    /**
     * 设置取值范围
     * @param min 最小值
     * @param max 最大值
     */
    void setRange(int min, int max);

    /**
     * 启用或禁用噪音检测
     * @param enable 是否启用
     */
    void setEnabled(boolean enable);
}
