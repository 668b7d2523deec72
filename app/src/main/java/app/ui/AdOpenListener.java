/*
 * Receives the stages of an ad open; AdOpenHelper2.openAd calls onPrepare and AdOpenResultCallback
 * later calls onOpenResult.
 */
package app.ui;

public interface AdOpenListener {
    void onOpenResult(String url, boolean success, boolean primary, boolean secondary);

    void onPrepare(boolean primary, String url, Boolean prepareState);

    void onRouteSelected(EventDefinition2 definition);

    void onUrlFallback(String url);
}
