/*
 * Adapts live card bridge callbacks to a StickerSizeListener. View readiness forwards the width
 * and height, onReady forwards readiness, and onError maps to onFailed. Other callbacks do
 * nothing, and the query methods return fixed values.
 */
package app.ui;

import android.view.View;

public final class DelegatingStickerCallback implements LiveCardBridge {
    public final StickerSizeListener sizeListener;

    /**
     * The config is stored as the listener, so LivePlayConfig has to be a StickerSizeListener.
     */
    public DelegatingStickerCallback(LivePlayConfig livePlayConfig) {
        sizeListener = livePlayConfig;
    }

    @Override
    public void onPlayerEvent(PlayerEvent event, Object data) {
    }

    @Override
    public void onAction(String message) {
    }

    @Override
    public void bindData(SeiFrameInfo info) {
    }

    @Override
    public void onStart6() {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public boolean shouldHide() {
        return false;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onViewReady(int width, int height, View view) {
        // The view argument is not forwarded; only the size reaches the listener.
        sizeListener.onSizeChanged(width, height);
    }

    @Override
    public void onReady() {
        sizeListener.onReady();
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onError(String error) {
        // The error text is dropped, so the listener only learns that loading failed.
        sizeListener.onFailed();
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public void onReport(String report) {
    }

    @Override
    public void onAttached() {
    }

    @Override
    public Integer getPosition() {
        return null;
    }
}
