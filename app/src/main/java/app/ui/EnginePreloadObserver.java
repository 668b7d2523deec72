/*
 * Callbacks for observers held as references in the preloader's LJI list. PreloadEventHandler2
 * calls onInitDone after every strategy event, and both strategy handlers call onErrorMessage for
 * code 55027 and onPreloadProgress, with a null key and zero counts, for code 55031.
 */
package app.ui;

import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

public interface EnginePreloadObserver {
    void onInitDone();

    void onLoadProgress(long current, long total, String key);

    void onModelsReady(List<SimVideoUrlModel> models);

    void onErrorMessage(String message);

    void onPreloadProgress(String key, String info, long current, long total);

    void onPreloadFailed(int code, String key, String message, String extra);

    void onPreloadStarted();

    void onPreloadSuccess(String key, long current, long total, String extra);

    void onPreloadCancelled();

    void onSegmentLoaded(long current, long total, String key, String extra);
}
