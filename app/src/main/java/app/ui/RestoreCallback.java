/*
 * Defines a callback that reports restore progress, a failure code, or a finished draft.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

public interface RestoreCallback {
    void onFailed(int i);

    void onFinish(AwemeDraft awemeDraft);

    void onProgress(int i);
}
