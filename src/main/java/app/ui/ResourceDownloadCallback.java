package app.ui;

/** Callback invoked when a resource download state changes. */
public interface ResourceDownloadCallback {

    /**
     * Invoked when a resource download starts.
     *
     * @param effectType the effect currently being downloaded.
     */
    void onStart(GameEffectType effectType);

    /**
     * Invoked when a resource download succeeds.
     *
     * @param effectType the effect whose resources are now available.
     */
    void onSuccess(GameEffectType effectType);

    /**
     * Invoked when a resource download fails.
     *
     * @param effectType the effect whose resources failed to download.
     */
    void onFail(GameEffectType effectType);
}
