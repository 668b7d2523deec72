/*
 * Deferred call that stores a key, a URL type, two flags and a copy callback. On invoke it passes
 * them in the same order to the preloader's preloadDualKey and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.DVideoPreloadManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreloadDualKeyTask implements Function0 {
    public final DVideoPreloadManager manager;
    public final String key;
    public final String urlType;
    public final boolean flag;
    public final boolean urlFlag;
    public final CopyCallback callback;

    public PreloadDualKeyTask(DVideoPreloadManager videoPreloadManager, String str, String urlType, boolean isLow,
                       boolean urlFlag, CopyCallback copyCallback) {
        this.manager = videoPreloadManager;
        this.key = str;
        this.urlType = urlType;
        // The constructor's isLow argument is kept under the name flag and sent as the third
        // argument.
        this.flag = isLow;
        this.urlFlag = urlFlag;
        this.callback = copyCallback;
    }

    @Override
    public Object invoke() {
        // The preloader is read from the manager at invoke time, not captured when the task is
        // built.
        manager.preloader.preloadDualKey(key, urlType, flag, urlFlag, callback);

        return Unit.INSTANCE;
    }
}
