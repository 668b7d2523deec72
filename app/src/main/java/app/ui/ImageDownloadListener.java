package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo;

import java.util.List;

/**
 * Receives the outcome of an image download.
 */
public interface ImageDownloadListener {
    void onFailed();

    void onSuccess(List<SrcImageInfo> images);

    void onProgress(float progress);

    /**
     * Called on partial failure with the failed count and a message.
     */
    void onError(int errorCount, String message);
}
