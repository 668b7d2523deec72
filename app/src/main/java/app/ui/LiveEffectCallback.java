/*
 * Receives the download lifecycle of one live effect: start, progress updates, completion, and
 * failure with the error result.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

public interface LiveEffectCallback {
    void onDownloaded(LiveEffect liveEffect);

    void onProgress(LiveEffect liveEffect, int i, long j);

    void onStart(LiveEffect liveEffect);

    void onFail(LiveEffect liveEffect, ExceptionResult exceptionResult);
}
