package app.ui;

/**
 * Handler taking a download request and, separately, a categorized effect result.
 */
public interface EffectListHandler {
    void onRequest(IDownloadSubmit request);

    void onResult(CategorizedEffect result);
}
