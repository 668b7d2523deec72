/*
 * Performs one HTTP GET download into a temporary file under the context's temp directory, then
 * moves it to the request's target file and reports through a DownloadListener6. An AtomicInteger
 * tracks the state. execute moves it from idle to downloading, cancel moves idle or downloading to
 * canceled and aborts the call, and the finish helpers move downloading to finished. The finish
 * helpers call onFinish only when they win that transition, so onFinish fires at most once per
 * task, and they call onCancel instead if the task was canceled.
 */
package app.ui;

import android.content.Context;

import com.bytedance.amg.minigameruntime.common.network.http.download.DownloadResponse;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadTask9 {
    private static final int STATE_CANCELED = 4;
    private static final int STATE_DOWNLOADING = 2;
    private static final int STATE_FINISH = 3;
    private static final int STATE_IDLE = 1;
    public final Context context;
    /**
     * Set by execute before the request runs, so cancel can reach the pending call; it is null
     * until then.
     */
    public RequestExecutor downloadCall;
    public final DownloadListener6 listener;
    /**
     * Wall-clock milliseconds of the last throttled progress report; it starts at 0, so the first
     * mid-transfer update passes.
     */
    public long lastProgressTime;
    public final DownloadRequest8 request;
    public final AtomicInteger state;
    public final int taskId;

    /**
     * Throttle interval in milliseconds, used when the request has no positive totalLength.
     */
    private static long MIN_PROGRESS_DURATION = 100;
    public DownloadTask9(int i, Context context, DownloadRequest8 request, DownloadCallbackAdapter2 listener) {
        this.taskId = i;
        this.context = context;
        this.request = request;
        this.listener = listener;
        this.state = new AtomicInteger(STATE_IDLE);
    }

    public final void reportProgress(DownloadListener6 downloadListener, int i, long j, long j2) {
        // A completed count, where now equals total, is always reported, even outside the
        // downloading state; other updates go out only while downloading.
        if (j == j2) {
            downloadListener.onProgress(i, j, j2);
        } else if (this.state.get() != STATE_DOWNLOADING) {
        } else {
            // The interval is the request's totalLength when positive, else 100 ms; with
            // totalLength 0, a report 60 ms after the last is dropped.
            long j3 = this.request.totalLength > 0 ? this.request.totalLength : MIN_PROGRESS_DURATION;
            if (System.currentTimeMillis() - this.lastProgressTime < j3) {
                return;
            }
            this.lastProgressTime = System.currentTimeMillis();
            // The state is checked again, so a cancel that lands after the first check suppresses
            // this update.
            if (this.state.get() == STATE_DOWNLOADING) {
                downloadListener.onProgress(i, j, j2);
            }
        }
    }

    /**
     * Copies a LocalFile into destFile in chunks, creating parent directories and the file first,
     * and deletes the source once every byte is written; execute uses it when rename fails.
     */
    public static void moveFile(LocalFile file, File destFile) throws IOException {
        FileUtils8.mkdirs(destFile.getParentFile());
        FileInputStream fis = null;
        FileOutputStream fos = null;
        // Takes the shared buffer with getAndSet(null), so concurrent copies never share one; a
        // missing or short buffer is replaced by a new 8192-byte array.
        byte[] buffer = (byte[]) FileUtils8.usableBuffer.getAndSet(null);
        if (buffer == null || buffer.length < 8192) {
            buffer = new byte[8192];
        }
        try {
            if (!destFile.exists()) {
                destFile.createNewFile();
            }
            fis = new CacheFileInputStream(file);
            fos = new FileOutput(destFile);
            while (true) {
                int readLen = fis.read(buffer);
                if (readLen > 0) {
                    fos.write(buffer, 0, readLen);
                } else {
                    file.delete();
                    return;
                }
            }
        } finally {
            // 缓冲区交还复用
            if (buffer.length <= 8192) {
                FileUtils8.usableBuffer.set(buffer);
            }
            FileUtils8.closeQuietly(fis);
            FileUtils8.closeQuietly(fos);
        }
    }

    public final DownloadResponse buildSuccess(File file, NetResponse response) {
        // The body text, or an empty string when the body or its text is missing, is stored in the
        // DownloadResponse.
        Buffer2 body = response.body;
        String text;
        if (body == null || (text = body.text) == null) {
            text = "";
        }
        DownloadResponse downloadResponse = new DownloadResponse(response.statusCode, response.statusMessage, file, response.headers, text, response.getContentLength(), response.exception);
        if (this.state.compareAndSet(STATE_DOWNLOADING, STATE_FINISH)) {
            DownloadListener6 downloadListener = this.listener;
            if (downloadListener != null) {
                downloadListener.onFinish(this.taskId, this.request, downloadResponse);
            }
        } else if (this.state.get() == STATE_CANCELED) {
            DownloadListener6 downloadListener2 = this.listener;
            if (downloadListener2 != null) {
                downloadListener2.onCancel(this.taskId);
            }
        }
        return downloadResponse;
    }

    public final DownloadResponse buildFailure(int i, String str) {
        // A failure response carries no file, the shared empty headers, empty text and zero
        // length.
        DownloadResponse downloadResponse = new DownloadResponse(i, str, null, Headers3.EMPTY, "", 0L, null);
        if (this.state.compareAndSet(STATE_DOWNLOADING, STATE_FINISH)) {
            DownloadListener6 downloadListener = this.listener;
            if (downloadListener != null) {
                downloadListener.onFinish(this.taskId, this.request, downloadResponse);
            }
        } else if (this.state.get() == STATE_CANCELED) {
            DownloadListener6 downloadListener2 = this.listener;
            if (downloadListener2 != null) {
                downloadListener2.onCancel(this.taskId);
            }
        }
        return downloadResponse;
    }

    public final void execute() {
        // onStart is sent before the state check, so even a rejected repeat call gets onStart
        // followed by -201.
        DownloadListener6 downloadListener = this.listener;
        if (downloadListener != null) {
            downloadListener.onStart();
        }
        // A second execute, or one after cancel, fails with -201; after a cancel that failure is
        // delivered as onCancel.
        if (!this.state.compareAndSet(STATE_IDLE, STATE_DOWNLOADING)) {
            buildFailure(-201, "task is finished");
            return;
        }
        File targetFile = this.request.targetFile;
        if (targetFile == null) {
            buildFailure(-100, "target file is null");
            return;
        }
        // One timeout value drives connect, read and write, and redirects are followed.
        RequestBuilder10 requestBuilder = new RequestBuilder10(this.request.url, "GET");
        requestBuilder.writeTimeout = this.request.timeout;
        requestBuilder.readTimeout = this.request.timeout;
        requestBuilder.connectTimeout = this.request.timeout;
        requestBuilder.headers = this.request.headers;
        requestBuilder.method = "GET";
        requestBuilder.body = null;
        requestBuilder.allowRedirects = true;
        NetRequest request = requestBuilder.build();
        // Stored before executing so that cancel from another thread can abort this call.
        this.downloadCall = new RequestExecutor(request);
        NetResponse response = this.downloadCall.execute();
        if (response.exception != null) {
            buildFailure(response.statusCode, response.statusMessage);
            return;
        }

        // Same setting as in DownloadCallbackAdapter2, defaulting to true when missing or
        // unreadable.
        Object downloadTmpFileFailedProtected = Boolean.TRUE;
        try {
            Object value = ((LinkedHashMap) Config2.config).get("downloadTmpFileFailedProtected");
            if (value != null) {
                downloadTmpFileFailedProtected = value;
            }
        } catch (Exception e) {
            // 读取失败时保持默认值
        }
        // With protection off, a status outside 200–299 fails here; with it on, any status
        // continues and its body is saved.
        if (!(Boolean) downloadTmpFileFailedProtected) {
            if (response.exception != null) {
                buildFailure(response.statusCode, response.statusMessage);
                return;
            } else if (200 > response.statusCode || response.statusCode >= 300) {
                buildFailure(response.statusCode, response.statusMessage);
                return;
            }
        }
        if (response.body == null) {
            buildFailure(-105, "response has no body");
            return;
        }
        Buffer2 newStream = response.body;
        LocalFile tmpDir;
        try {
            this.request.getClass();
            // The name joins the current milliseconds and the task id, so tasks started in the
            // same millisecond still differ when their ids do.
            String tmpFileName = "bdp/download/" + System.currentTimeMillis() + "_" + taskId + ".tmp";
            tmpDir = new LocalFile(ViewUtils5.getTempDir(this.context), tmpFileName);
            if (tmpDir.getParentFile() != null && !tmpDir.getParentFile().exists()) {
                File parentFile = tmpDir.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
            }
        } catch (Exception e2) {
            buildFailure(-96, "create temp file failed");
            return;
        }
        long contentLength = newStream.contentLength;
        long readProgress = 0;
        byte[] buff = new byte[8192];
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutput(tmpDir), 32768);
            if (this.listener != null) {
                // The initial zero report is throttled like the others, except that a
                // contentLength of 0 counts as complete and always fires.
                reportProgress(this.listener, this.taskId, 0L, contentLength);
            }
            while (true) {
                int read = newStream.read(buff);
                if (read <= 0) {
                    break;
                }
                bufferedOutputStream.write(buff, 0, read);
                readProgress += read;
                if (this.listener != null) {
                    reportProgress(this.listener, this.taskId, readProgress, contentLength);
                }
            }
            bufferedOutputStream.flush();
        } catch (Throwable th) {
            // 写入失败时清理临时文件并按超限处理
            try {
                FileUtils8.deleteFile(tmpDir);
                this.request.getClass();
                buildFailure(-202, "response body exceed max size " + 0);
            } finally {
                FileUtils8.closeQuietly(bufferedOutputStream);
                FileUtils8.closeQuietly(newStream);
            }
            return;
        }
        // Both streams are closed before the move, so the temp file holds every buffered byte.
        FileUtils8.closeQuietly(bufferedOutputStream);
        FileUtils8.closeQuietly(newStream);
        try {
            FileUtils8.mkdirs(targetFile.getParentFile());
            // An existing target is removed first, since File.renameTo may fail when the
            // destination exists.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            if (!tmpDir.exists()) {
                buildFailure(-98, "temp file not exist");
                return;
            }
            // If rename fails, for example across file systems, moveFile copies the bytes instead;
            // a copy failure gives -99.
            if (!tmpDir.renameTo(targetFile)) {
                try {
                    moveFile(tmpDir, targetFile);
                } catch (Exception e) {
                    buildFailure(-99, "move target file failed");
                    return;
                }
            }
            buildSuccess(targetFile, response);
        } finally {
            // The temp file is deleted whatever happens in this block; after a successful rename
            // it is already gone.
            FileUtils8.deleteFile(tmpDir);
        }
    }

    public final void cancel() {
        // Only idle or downloading tasks can be canceled; trying both transitions covers a race
        // with execute switching from idle to downloading.
        if (this.state.compareAndSet(STATE_IDLE, STATE_CANCELED) || this.state.compareAndSet(STATE_DOWNLOADING, STATE_CANCELED)) {
            RequestExecutor call = this.downloadCall;
            if (call != null) {
                // The underlying call is aborted only if execute has already created it and its
                // outcome exists.
                ApiCall outcome = call.task.outcome;
                if (outcome != null) {
                    outcome.cancel();
                }
            }
        }
    }
}
