/*
 * Listener for one category-page fetch that passes the outcome to an optional VoiceEffectCallback
 * and reports it through AudioEffectManager.reportResult with the fetch start time. On success the
 * page is stored in the manager's categoryPage field before the callback runs, then reported with
 * status 0. On failure the error code and message, which default to 0 and an empty string, go to
 * the callback and to a report with status 1.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

public final class EffectFetchCallback9 implements IFetchCategoryEffectListener {
    public final AudioEffectManager audioEffectManager;
    public final VoiceEffectCallback callback;
    public final long startTime;
    public EffectFetchCallback9(AudioEffectManager audioEffectManager, VoiceEffectCallback voiceEffectCallback, long startTime) {
        this.audioEffectManager = audioEffectManager;
        this.callback = voiceEffectCallback;
        this.startTime = startTime;
    }

    @Override
    public final void onSuccess(final Object result) {
        // The cast requires the untyped result to be a CategoryPageModel; any other type throws
        // ClassCastException before the page is stored.
        final CategoryPageModel categoryPage = (CategoryPageModel)result;
        this.audioEffectManager.categoryPage = categoryPage;

        final VoiceEffectCallback callback = this.callback;
        if (callback != null) {
            callback.onCategoryPageLoaded(categoryPage);
        }

        AudioEffectManager.reportResult(0, 0, this.audioEffectManager.categoryKey, "", this.startTime);
    }

    @Override
    public final void onFail(final ExceptionResult exceptionResult) {
        int errorCode = 0;
        String message = "";
        if (this.callback != null) {
            if (exceptionResult != null) {
                errorCode = exceptionResult.getErrorCode();
                message = exceptionResult.getMsg();
                if (message == null) {
                    message = "";
                }
            }
            this.callback.onCategoryPageFailed(errorCode, message);
        }

        // The code and message are read again from exceptionResult so the report is filled even
        // when no callback was set; a null exceptionResult reports code 0 and an empty message.
        final String categoryKey = this.audioEffectManager.categoryKey;
        long startTime = this.startTime;
        if (exceptionResult != null) {
            errorCode = exceptionResult.getErrorCode();
        }
        if (exceptionResult != null) {
            String msg;
            if ((msg = exceptionResult.getMsg()) == null) {
                msg = "";
            }
            message = msg;
        }

        AudioEffectManager.reportResult(1, errorCode, categoryKey, message, startTime);
    }
}
