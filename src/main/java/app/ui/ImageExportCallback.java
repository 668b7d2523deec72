/*
 * Result contract for image export: success with a result, or failure with two codes and a time.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult;

public abstract interface ImageExportCallback {
    void onSuccess(ImageSynthesisResult result);

    void onFailed(int errorCode, int detail, float failedTime);
}
