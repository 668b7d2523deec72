/*
 * Receives photo download events; PhotoDownloadListener maps its download callbacks onto these
 * methods, and reports failures through onCancel.
 */
package app.ui;

import kotlin.Pair;

public interface DownloadCallback14 {
    void onStart();
    void onProgress(int progress);
    void onCancel();
    void onDownloaded();
    void onReady(String path, int downloadMode, String currentPath, EventSender5<?, ?> eventSender, Pair<Integer, String> qualityInfo);
}
