package app.ui;

/**
 * 毛笔保存完成回调。
 */
public interface NleBrushSaveCallback {
    /**
     * 毛笔保存完成回调。
     *
     * @param outputPath 输出路径
     * @param success 是否保存成功
     */
    void onSaved(String outputPath, boolean success);
}
