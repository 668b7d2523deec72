/*
 * Translates the listener events of one download into the task's onProgress and onFinish
 * callbacks. Progress arrives as byte counts and leaves as a percentage. onFinish maps each known
 * negative response code to a failure result with its own error code, message and sub-code.
 * Otherwise it moves the downloaded file to a path chosen by DownloadManager3 and reports success
 * with the request headers. onCancel reports the same abort failure as code -108.
 */
package app.ui;

import com.bytedance.amg.minigameruntime.common.network.http.download.DownloadResponse;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 下载回调适配器。
 */
public final class DownloadCallbackAdapter2 implements DownloadListener6 {

    /**
     * Owner of the onProgress and onFinish functions that every event is forwarded to.
     */
    public final DownloadTask8 task;

    public final DownloadManager3 manager;

    /**
     * Supplies the headers placed in success results; the request passed into onFinish is the one
     * used to name the output file.
     */
    public final DownloadRequest8 request;

    public DownloadCallbackAdapter2(DownloadTask8 task, DownloadManager3 manager, DownloadRequest8 request) {
        this.task = task;
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int taskId, long now, long total) {
        Function1<DownloadState6, Unit> onProgress = task.onProgress;
        // Percent is now*100/total in float; for example 512 of 2048 bytes gives 25.0. A total of
        // 0 yields infinity or NaN, not an exception.
        onProgress.invoke(new DownloadState6((float) now * 100 / total, taskId, now, total));
    }

    @Override
    public void onFinish(int taskId, DownloadRequest8 downloadRequest1, DownloadResponse response) {
        File targetFile;
        String file2Url;
        // -202 is the code DownloadTask9 uses when reading or writing the body fails; here it
        // becomes "exceed max file size" with sub-code 21.
        if (response.getCode() == -202) {
            Function1<DownloadResult10, Unit> onFinish = task.onFinish;
            int i2 = 603301;
            onFinish.invoke(new DownloadResult10(false, taskId, i2, null, null, null, "exceed max file size", Integer.valueOf(i2),
                    Integer.valueOf(21)));
            return;
        } else if (response.getCode() == -104) {
            task.onFinish.invoke(new DownloadResult10(false, taskId, 21103, null, null, null, "request time out",
                    Integer.valueOf(21103), Integer.valueOf(20)));
            return;
        } else if (response.getCode() == -101) {
            task.onFinish.invoke(new DownloadResult10(false, taskId, 21105, null, null, null, "network not available",
                    21105, Integer.valueOf(85)));
            return;
        } else if (response.getCode() == -107) {
            task.onFinish.invoke(new DownloadResult10(false, taskId, 21105, null, null, null, "network changed",
                    21105, Integer.valueOf(23)));
            return;
        } else if (response.getCode() == -108) {
            int i3 = 603105;
            task.onFinish.invoke(new DownloadResult10(false, taskId, i3, null, null, null, "abort download task",
                    Integer.valueOf(i3), Integer.valueOf(i3)));
            return;
        }
        if (response.getCode() == -111) {
            task.onFinish.invoke(new DownloadResult10(false, taskId, 21105, null, null, null, "url error",
                    21105, Integer.valueOf(29)));
        } else if (response.getCode() == -105) {
            // -105 is what DownloadTask9 reports when the response has no body.
            task.onFinish.invoke(NetworkErrorFactory.networkError(taskId, "body is null"));
        } else {
            // With no throwable and no code matched above, the transfer counts as received and the
            // file is moved into place.
            if (response.getThrowable() == null) {
                Object enabled = Boolean.TRUE;
                try {
                    // The downloadTmpFileFailedProtected setting defaults to true when it is
                    // absent or the lookup throws.
                    Object value = ((LinkedHashMap) Config2.config).get("downloadTmpFileFailedProtected");
                    if (value != null) {
                        enabled = value;
                    }
                } catch (Exception e) {
                    // 读取失败时保持默认值
                }
                // With protection off, the size check and the move run directly on the target
                // file, and the rename result is not checked.
                if (!(Boolean) enabled) {
                    targetFile = response.getTargetFile();
                    // 209715200 bytes is 200 * 1024 * 1024; a larger file is rejected with 21102
                    // and deleted.
                    if (targetFile.length() > 209715200L) {
                        Function1<DownloadResult10, Unit> onFinish = task.onFinish;
                        int i4 = 21102;
                        onFinish.invoke(new DownloadResult10(false, taskId, i4, null, null, null, "user dir saved file size limit exceeded", Integer.valueOf(i4),
                                Integer.valueOf(30)));
                        FileUtils8.deleteFile(targetFile);
                        return;
                    }
                    // DownloadManager3 derives the destination from the manager, the request and
                    // the response.
                    File file2 = DownloadManager3.createDownloadFile(manager, downloadRequest1, response);
                    targetFile.renameTo(file2);
                    String absolutePath = file2.getAbsolutePath();
                    DownloadResult10 result = new DownloadResult10(taskId, Integer.valueOf(response.getCode()), absolutePath, request.headers);
                    task.onFinish.invoke(result);
                    return;
                }
                // With protection on, a missing target file still gives success, with a null path,
                // and a failed rename becomes a network error.
                file2Url = null;
                File file3 = response.getTargetFile();
                if (file3 != null) {
                    if (file3.length() > 209715200L) {
                        Function1<DownloadResult10, Unit> onFinish = task.onFinish;
                        int i5 = 21102;
                        onFinish.invoke(new DownloadResult10(false, taskId, i5, null, null, null, "user dir saved file size limit exceeded", Integer.valueOf(i5),
                                Integer.valueOf(30)));
                        FileUtils8.deleteFile(file3);
                        return;
                    }
                    File file4 = DownloadManager3.createDownloadFile(manager, downloadRequest1, response);
                    if (!file3.renameTo(file4)) {
                        task.onFinish.invoke(NetworkErrorFactory.networkError(taskId, "move downloaded file failed"));
                        return;
                    }
                    file2Url = file4.getAbsolutePath();
                }
                // The success result carries the response code, the final path and the request
                // headers.
                DownloadResult10 result1 = new DownloadResult10(taskId, Integer.valueOf(response.getCode()), file2Url, request.headers);
                task.onFinish.invoke(result1);
                return;
            }
            Throwable throwable = response.getThrowable();
            // I/O failures become a generic network error with the response message; any other
            // throwable becomes internal error 10402 with sub-code 92 and the throwable attached.
            if (throwable instanceof IOException) {
                task.onFinish.invoke(NetworkErrorFactory.networkError(taskId, response.getMessage()));
                return;
            }
            Function1<DownloadResult10, Unit> onFinish = task.onFinish;
            Throwable throwable2 = response.getThrowable();
            onFinish.invoke(new DownloadResult10(false, taskId, 10402, null, null, throwable2, throwable2 != null ? throwable2.getMessage() : null,
                    Integer.valueOf(10402),
                    Integer.valueOf(92)));
        }
    }

    @Override
    public void onCancel(int taskId) {
        // Identical to the -108 result, so a cancel and an aborted transfer look the same to the
        // task.
        Function1<DownloadResult10, Unit> onFinish = task.onFinish;
        int i1 = 603105;
        onFinish.invoke(new DownloadResult10(false, taskId, i1, null, null, null, "abort download task", Integer.valueOf(i1), Integer.valueOf(i1)));
    }
}
