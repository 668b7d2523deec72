/*
 * Callback with one hook for each job builder and one for completion.
 */
package app.ui;

/**
 * 任务回调接口
 */
public interface ResourceCallback2 {
    void onResource(JobBuilder task);

    void onComplete();
}
