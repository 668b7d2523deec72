/*
 * Uploader listener that waits for a batch of image files and then resumes a suspended caller with
 * a status plus a map from file key to uploaded id. Each finish notification records the id for
 * the file's key and bumps the shared counter. When the counter reaches the number of paths, or
 * when a failure notification arrives, the uploader is closed and the continuation is resumed.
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

public final class ImageUploadListener implements BDVideoUploaderListener {
    public final _03KS<Pair<ImageUploadTaskOutput, ? extends Map<String, String>>> continuation;
    /**
     * fileKeys is indexed by the SDK's file index to find the map key for each finished file.
     */
    public final List<String> fileKeys;
    public final List<String> filePaths;
    /**
     * Its element field counts finished files and is compared with filePaths.size() to detect the
     * end of the batch.
     */
    public final _02uD finishedCount;
    public final Map<String, String> xidMap;
    public final BDVideoUploader uploader;

    public ImageUploadListener(_02uD intHolder, List<String> list, Map<String, String> map, BDVideoUploader bDVideoUploader, _0nBu continuation, List<String> list2) {
        this.finishedCount = intHolder;
        this.filePaths = list;
        this.xidMap = map;
        this.uploader = bDVideoUploader;
        this.continuation = continuation;
        this.fileKeys = list2;
    }

    @Override // com.ss.bduploader.BDVideoUploaderListener
    public final void onUploadVideoStage(int i, long j) {
    }

    @Override // com.ss.bduploader.BDVideoUploaderListener
    public final int videoUploadCheckNetState(int i, int i2) {
        // Reports 1 when the device has a network and 0 otherwise. Only this answer is taken from
        // the device.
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
        // Code 8 is handled as one file finished and code 9 as a failure of the whole batch. Every
        // other code is ignored.
        if (i != 8) {
            if (i == 9) {
                this.uploader.close();
                // On failure the output is FAILED with code 7008 and the map is null. Files
                // already recorded are discarded.
                ContinuationResumer.resumeSafely(new Pair(new ImageUploadTaskOutput("FAILED", 7008, "upload image fail", null, null, null, 0L, 120, null), null), this.continuation);
                return;
            }
            return;
        }
        String str = (String) _0zQT.LJJJLL((int) bDVideoInfo.mFileIndex, this.fileKeys);
        // If no key is found for the file index, no entry is written, but the file is still
        // counted toward completion.
        if (str != null) {
            Map<String, String> map = this.xidMap;
            String str2 = bDVideoInfo.mVideoId;
            // A missing video id is stored as an empty string, so the key is still present in the
            // map.
            map.put(str, str2 == null ? "" : str2);
        }
        int i2 = this.finishedCount.element + 1;
        this.finishedCount.element = i2;
        // With three paths, the third finish notification makes the count 3, which closes the
        // uploader and resumes with FINISHED and the filled map.
        if (i2 == this.filePaths.size()) {
            ToolsLog.w(LogConfig.RESOURCE_TAG, "ResourceUploadTask", "upload image xid list: " + this.xidMap);
            this.uploader.close();
            ContinuationResumer.resumeSafely(new Pair(new ImageUploadTaskOutput("FINISHED", 0, null, null, null, null, 0L, 126, null), this.xidMap), this.continuation);
        }
    }
}
