package app.ui;

/**
 * 结果回调。
 */
public interface ResultCallback90 {
    /** 处理结果。 */
    void onResult(TimedSample result);
}
