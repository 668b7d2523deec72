/*
 * Callbacks for a resource lifecycle keyed by string: preload, load, prepare and release, plus
 * result reporting with a flag.
 */
package app.ui;

public interface DMResourceService {
    void onPreload(PredictScene predictScene, String key, String extra);

    void onLoad(PredictScene predictScene, String key);

    void reportResult(String result, boolean flag);

    void onRelease(String key);

    void onPrepared(PredictScene predictScene, String key);
}
