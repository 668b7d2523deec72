package app.ui;

/**
 * 操作完成或失败的回调接口
 */
public interface CompletionListener7 {
    /**
     * 操作完成时通知
     */
    void onComplete();

    /**
     * 操作失败时通知
     *
     * @param error 异常信息
     */
    void onFailed(Throwable error);
}
