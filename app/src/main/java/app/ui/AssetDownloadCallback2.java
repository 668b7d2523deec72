/*
 * Callback contract with one success notification and one failure notification that carries its
 * cause.
 */
package app.ui;

/**
 * 资源下载回调
 */
public interface AssetDownloadCallback2 {
    void onSuccess();

    void onFailed(Throwable throwable);
}
