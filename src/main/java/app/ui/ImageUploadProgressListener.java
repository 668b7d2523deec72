/*
 * Uploader listener for a batch of files that also reports progress to the owning
 * ResourceUploadTask. Progress notifications are mapped into the upper half of the task's progress
 * range and logged. Finish notifications record each uploaded id under its file key and count
 * completions until every path is done. A failure closes the uploader and resumes the waiting
 * continuation with a FAILED output that carries the uploader's error code, message and failing
 * path.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput;
import com.ss.bduploader.BDVideoInfo;
import com.ss.bduploader.BDVideoUploader;
import com.ss.bduploader.BDVideoUploaderListener;

import java.util.List;
import java.util.Map;

import X._02uD;
import X._03KS;
import X._0nBu;
import X._0zQT;
import kotlin.Pair;

public final class ImageUploadProgressListener implements BDVideoUploaderListener {
    public final _03KS<Pair<ImageUploadTaskOutput, ? extends Map<String, String>>> continuation;
    public final List<String> fileKeys;
    public final List<String> filePaths;
    public final _02uD finishedCount;
    /**
     * The owning task, which receives progress reports and log lines during the upload.
     */
    public final ResourceUploadTask progressCallback;
    public final Map<String, String> xidMap;
    public final BDVideoUploader uploader;

    public ImageUploadProgressListener(_02uD intHolder, List<String> list, Map<String, String> map, BDVideoUploader bDVideoUploader, _0nBu continuation, ResourceUploadTask resourceUploadTask, List<String> list2) {
        this.finishedCount = intHolder;
        this.filePaths = list;
        this.xidMap = map;
        this.uploader = bDVideoUploader;
        this.continuation = continuation;
        this.progressCallback = resourceUploadTask;
        this.fileKeys = list2;
    }

    @Override // com.ss.bduploader.BDVideoUploaderListener
    public final void onUploadVideoStage(int i, long j) {
    }

    @Override // com.ss.bduploader.BDVideoUploaderListener
    public final int videoUploadCheckNetState(int i, int i2) {
        // Answers 1 when a network is available and 0 otherwise, judged on the application
        // context.
        if (NetworkUtils.isNetworkAvailable(ServiceLocator.appContext)) {
            return 1;
        }
        return 0;
    }

    @Override // com.ss.bduploader.BDVideoUploaderListener
    public final String getStringFromExtern(int i) {
        return "";
    }

    @Override // com.ss.bduploader.BDVideoUploaderListener
    public final void onLog(int i, int i2, String str) {
        ToolsLog.w(AigcLogTags.UPLOAD_TAG, "ResourceUploadTask", "onLog " + i + ' ' + i2);
    }

    @Override // com.ss.bduploader.BDVideoUploaderListener
    public final void onNotify(int i, long j, BDVideoInfo bDVideoInfo) {
        if (i == 1) {
            // mProgress is truncated to int before scaling.
            int i2 = (int) bDVideoInfo.mProgress;
            // Maps uploader progress 0..100 onto 50..100. For example, 40 gives (int)(0.5 * 40) +
            // 50 = 70. The lower half is therefore left to earlier steps.
            this.progressCallback.reportProgress(((int) (0.5f * i2)) + 50);
            this.progressCallback.logInfo("upload video in progress: " + bDVideoInfo);
        } else if (i == 8) {
            String str = (String) _0zQT.LJJJLL((int) bDVideoInfo.mFileIndex, this.fileKeys);
            // A file index with no matching key skips the map entry but still counts toward
            // completion.
            if (str != null) {
                Map<String, String> map = this.xidMap;
                String str2 = bDVideoInfo.mVideoId;
                // A null video id is stored as an empty string.
                map.put(str, str2 != null ? str2 : "");
            }
            int i3 = this.finishedCount.element + 1;
            this.finishedCount.element = i3;
            // The resume happens only when the count equals the number of paths. If there are four
            // files, the fourth finish triggers the close and the FINISHED result.
            if (i3 == this.filePaths.size()) {
                ToolsLog.w(LogConfig.RESOURCE_TAG, "ResourceUploadTask", "upload image xid list: " + this.xidMap);
                this.uploader.close();
                ContinuationResumer.resumeSafely(new Pair(new ImageUploadTaskOutput("FINISHED", 0, null, null, null, null, 0L, 126, null), this.xidMap), this.continuation);
            }
        } else if (i == 9) {
            // The uploader is closed before resuming, so a later notification for this batch
            // cannot use it.
            this.uploader.close();
            _03KS<Pair<ImageUploadTaskOutput, ? extends Map<String, String>>> continuation = this.continuation;
            // The SDK error code is a long. It is narrowed to int for the output's code.
            int i4 = (int) bDVideoInfo.mErrorCode;
            StringBuilder append = new StringBuilder().append("upload video fail sdk error:").append(bDVideoInfo.mErrorCode).append(", ").append(bDVideoInfo.mErrorMsg).append(", path=");
            // The failing file's path is looked up by its index. If there is no path at that
            // index, an empty string is appended.
            String it = (String) _0zQT.LJJJLL((int) bDVideoInfo.mFileIndex, this.filePaths);
            String sb = append.append(it != null ? it : "").toString();
            String value = ErrorCategory.CLIENT_SDK_BDVIDEO_UPLOADER.getValue();
            // The failed result carries no id map, and its error is tagged with the BD video
            // uploader client category.
            ContinuationResumer.resumeSafely(new Pair(new ImageUploadTaskOutput("FAILED", i4, sb, value, null, null, 0L, 112, null), null), continuation);
        }
    }
}
