/*
 * Relays LiveCardBridge callbacks to the static LivePlayerPool.activeBridge, re-reading that field
 * on each call so the bridge can be swapped between events; while the field is null, events are
 * dropped. View-ready, player events, actions, reports, refresh, errors, messages and onStart6 are
 * forwarded, while bindData, recycle, detach and attach do nothing. The listener reports itself
 * active and visible and has no position or tag.
 */
package app.ui;

import android.view.View;

import org.json.JSONException;

public final class DefaultPlayerListener implements LiveCardBridge {
    @Override
    public final void onViewReady(int cardWidth, int cardHeight, View canvasView) {
        // Copied into a local once, so the null check and the call use the same bridge even if the
        // static field changes in between.
        LiveCardBridge liveCardViewCallback = LivePlayerPool.activeBridge;
        if (liveCardViewCallback != null) {
            liveCardViewCallback.onViewReady(cardWidth, cardHeight, canvasView);
        }
    }

    @Override
    public final void onPlayerEvent(PlayerEvent playerEvent, Object obj) {
        LiveCardBridge liveCardViewCallback = LivePlayerPool.activeBridge;
        if (liveCardViewCallback != null) {
            liveCardViewCallback.onPlayerEvent(playerEvent, obj);
        }
    }

    @Override
    public final void bindData(SeiFrameInfo seiFrameInfo) {
    }

    @Override
    public final void onAction(String str) {
        LiveCardBridge liveCardViewCallback = LivePlayerPool.activeBridge;
        if (liveCardViewCallback != null) {
            liveCardViewCallback.onAction(str);
        }
    }

    @Override
    public final void onReport(String str) {
        LiveCardBridge liveCardViewCallback = LivePlayerPool.activeBridge;
        if (liveCardViewCallback != null) {
            liveCardViewCallback.onReport(str);
        }
    }

    @Override
    public final boolean shouldIntercept() {
        return false;
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void onDetached() {
    }

    /**
     * Attach is not relayed here, although ComponentPlayerListener does relay it.
     */
    @Override
    public final void onAttached() {
    }

    @Override
    public final Integer getPosition() {
        return null;
    }

    @Override
    public final Object getTag() {
        return null;
    }

    @Override
    public final void onRefresh() {
        LiveCardBridge liveCardViewCallback = LivePlayerPool.activeBridge;
        if (liveCardViewCallback != null) {
            liveCardViewCallback.onRefresh();
        }
    }

    @Override
    public final void onError(String str) {
        LiveCardBridge liveCardViewCallback = LivePlayerPool.activeBridge;
        if (liveCardViewCallback != null) {
            liveCardViewCallback.onError(str);
        }
    }

    @Override
    public final void onMessage(String str) throws JSONException {
        LiveCardBridge liveCardViewCallback = LivePlayerPool.activeBridge;
        if (liveCardViewCallback != null) {
            liveCardViewCallback.onMessage(str);
        }
    }

    /**
     * Constant true, in contrast to ComponentPlayerListener, which reports false for both queries.
     */
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final void onStart6() {
        LiveCardBridge liveCardViewCallback = LivePlayerPool.activeBridge;
        if (liveCardViewCallback != null) {
            liveCardViewCallback.onStart6();
        }
    }
}
