package app.ui;

/**
 * 监控操作完成后的回调接口。
 * 在草稿保存或恢复后的文件系统监控完成后被调用。
 */
public interface MonitorCallback2 {

    /**
     * 监控成功完成时调用。
     */
    void onSuccess(MonitorResult result);

    /**
     * 监控失败时调用。
     */
    void onError(Throwable throwable);
}
