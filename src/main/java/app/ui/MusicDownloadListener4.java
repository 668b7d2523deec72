/*
 * Bridges music download callbacks to Kotlin success and error functions while reporting
 * performance and monitor events. onLoading reports a performance sample with the needDownload
 * flag. onError calls the error function, reports a failed performance sample and sends the error
 * to CapsuleMusicMonitor. onSuccess calls the success function with the file path and reports
 * success with the elapsed time; it sends no performance sample. Start and progress events are
 * ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MusicDownloadListener4 implements MusicDownloadCallbackApi {
    public final Function1<String, Unit> successCallback;
    public final StaticImageAutoMusicLoader loader;
    public final long startLoadTime;
    public final AVMusic music;
    public final Function2<Integer, String, Unit> errorCallback;

    public MusicDownloadListener4(Function1<? super String, Unit> successCallback,
                                  StaticImageAutoMusicLoader loader,
                                  long startLoadTime,
                                  AVMusic music,
                                  Function2<? super Integer, ? super String, Unit> errorCallback) {
        super();
        // Unchecked casts narrow the wildcard function types; the stored functions are only ever
        // called with a String, or an Integer and a String.
        this.successCallback = (Function1<String, Unit>) successCallback;
        this.loader = loader;
        this.startLoadTime = startLoadTime;
        this.music = music;
        this.errorCallback = (Function2<Integer, String, Unit>) errorCallback;
    }

    @Override
    public final void onError(Integer code, String message) {
        // A null message becomes an empty string for the error function, while the monitor below
        // still receives the raw message.
        errorCallback.invoke(code, message != null ? message : "");

        StaticImageAutoMusicLoader.reportAutoMusicPerformance(startLoadTime, false, false, false);

        CapsuleMusicMonitor.reportError(loader.context, code, message, "normal", music);
    }

    @Override
    public final void onLoading(boolean needDownload) {
        StaticImageAutoMusicLoader.reportAutoMusicPerformance(startLoadTime, true, needDownload, false);
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(String filePath, MusicWaveBean wave) {
        successCallback.invoke(filePath);

        // Milliseconds since the load started, e.g. started at 2000 and now 2600 gives 600.
        long runtime = System.currentTimeMillis() - startLoadTime;
        CapsuleMusicMonitor.reportSuccess(
                loader.context,
                runtime,
                "normal",
                music,
                filePath,
                loader.editModel,
                null
        );
    }
}
