/*
 * Deferred call that captures a URL model, a type string, a flag and a copy callback. On invoke it
 * forwards them to the preloader's preloadWithFlag and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.DVideoPreloadManager;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreloadWithFlagTask implements Function0 {
    public final DVideoPreloadManager manager;
    public final SimVideoUrlModel videoUrlModel;
    public final String type;
    public final boolean flag;
    public final boolean urlFlag;
    public final CopyCallback callback;

    public PreloadWithFlagTask(DVideoPreloadManager videoPreloadManager, SimVideoUrlModel videoUrlModel, String type, boolean isLow, CopyCallback callback) {
        this.manager = videoPreloadManager;
        this.videoUrlModel = videoUrlModel;
        this.type = type;
        this.flag = isLow;
        // urlFlag is fixed to false for every task built here, because the constructor takes no
        // value for it.
        this.urlFlag = false;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // The arguments go out in constructor order, with the fixed urlFlag inserted fourth.
        manager.preloader.preloadWithFlag(videoUrlModel, type, flag, urlFlag, callback);

        return Unit.INSTANCE;
    }
}
