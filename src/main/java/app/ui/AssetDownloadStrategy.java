/*
 * Contract for checking, downloading and cancelling one kind of asset, with download results
 * reported through a DownloadCallback6.
 */
package app.ui;

public interface AssetDownloadStrategy<DATA> {
    boolean isSupported(DATA data);

    void cancel(DATA data);

    boolean isDownloaded(DATA data);

    void download(DATA data, boolean isUpdateExists, DownloadCallback6<DATA> callback);
}
