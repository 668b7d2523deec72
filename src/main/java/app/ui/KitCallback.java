/*
 * Receives retry requests, size changes and fallback UI events from a card.
 */
package app.ui;

public interface KitCallback {
    void onRetry();

    void onSizeChanged(int width, int height);

    void onEvent(FallbackUiType event);
}
