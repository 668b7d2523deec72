package app.ui;

/**
 * 无参完成回调。
 */
public interface CompletionCallback11 {
    /**
     * 操作完成时调用。
     */
    void onCompleted();
}
