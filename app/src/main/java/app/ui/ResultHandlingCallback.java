package app.ui;

/**
 * @param <T> 响应数据类型
 */
public interface ResultHandlingCallback<T> extends ContentUpdateCallback<T> {
    /**
     * 处理结果
     *
     * @param data  数据
     * @param error 错误
     */
    void handleResult(T data, ApiError2 error);
}
