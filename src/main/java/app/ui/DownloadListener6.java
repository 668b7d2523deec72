/*
 * Download callbacks: start, per-id progress as current and total, completion with request and
 * response, and cancellation.
 */
package app.ui;

import com.bytedance.amg.minigameruntime.common.network.http.download.DownloadResponse;

// 下载过程的进度回调接口
public interface DownloadListener6 {
    void onStart();

    void onProgress(int id, long current, long total);

    void onComplete(int id, DownloadRequest8 request, DownloadResponse response);

    void onCancel(int id);
}
