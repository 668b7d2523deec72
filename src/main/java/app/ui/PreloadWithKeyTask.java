/*
 * Deferred call that captures a URL model, a key, a preload source time and a copy callback. On
 * invoke it forwards them to the preloader's preloadWithKey and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.DVideoPreloadManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreloadWithKeyTask implements Function0 {
    public final DVideoPreloadManager manager;
    public final SimVideoUrlModel videoUrlModel;
    public final String key;
    public final boolean flag;
    public final long preloadSrcTime;
    public final CopyCallback callback;

    /**
     * The callback parameter is typed CopyCallbackImpl but is stored as a CopyCallback.
     */
    public PreloadWithKeyTask(DVideoPreloadManager videoPreloadManager, SimVideoUrlModel videoUrlModel, String key, long preloadSrcTime, CopyCallbackImpl callback) {
        this.manager = videoPreloadManager;
        this.videoUrlModel = videoUrlModel;
        this.key = key;
        // flag is false for every task, so only the model, key, preloadSrcTime and callback vary
        // between tasks.
        this.flag = false;
        this.preloadSrcTime = preloadSrcTime;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // The fixed false goes third, between the key and preloadSrcTime.
        manager.preloader.preloadWithKey(videoUrlModel, key, flag, preloadSrcTime, callback);

        return Unit.INSTANCE;
    }
}
