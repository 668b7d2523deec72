/*
 * Adapts a player component to LiveCardBridge by relaying view-ready, player, report, attach,
 * refresh, error and message callbacks to the bridge that component.getHandleAbility() returns at
 * call time. The handler is looked up on each call, so a handler that is set or cleared later
 * takes effect at once, and a null handler drops the event. The remaining callbacks do nothing,
 * both state queries report false, and position and tag are null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3LivePlayerComponent;

import org.json.JSONException;

public final class ComponentPlayerListener implements LiveCardBridge {
    public final FriendsV3LivePlayerComponent component;

    public ComponentPlayerListener(FriendsV3LivePlayerComponent component) {
        this.component = component;
    }

    @Override
    public final void onViewReady(int cardWidth, int cardHeight, View canvasView) {
        // Fetched on each call rather than cached, so the forwarder follows whichever handler the
        // component currently has.
        LiveCardBridge f2 = component.getHandleAbility();
        if (f2 != null) {
            f2.onViewReady(cardWidth, cardHeight, canvasView);
        }
    }

    @Override
    public final void onPlayerEvent(PlayerEvent playerEvent, Object obj) {
        LiveCardBridge f2 = component.getHandleAbility();
        if (f2 != null) {
            f2.onPlayerEvent(playerEvent, obj);
        }
    }

    @Override
    public final void bindData(SeiFrameInfo seiFrameInfo) {
    }

    /**
     * Unlike DefaultPlayerListener, this class relays neither onAction nor onStart6; bindData,
     * onRecycle and onDetached are empty in both.
     */
    @Override
    public final void onAction(String str) {
    }

    @Override
    public final void onReport(String str) {
        LiveCardBridge f2 = component.getHandleAbility();
        if (f2 != null) {
            f2.onReport(str);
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

    @Override
    public final void onAttached() {
        LiveCardBridge f2 = component.getHandleAbility();
        if (f2 != null) {
            f2.onAttached();
        }
    }

    @Override
    public final Integer getPosition() {
        return null;
    }

    /**
     * A null tag means that, if this listener serves as the helper's hostCallback,
     * PlayerEventForwarder finds no LiveLayoutStrategy to update.
     */
    @Override
    public final Object getTag() {
        return null;
    }

    @Override
    public final void onRefresh() {
        LiveCardBridge f2 = component.getHandleAbility();
        if (f2 != null) {
            f2.onRefresh();
        }
    }

    @Override
    public final void onError(String str) {
        LiveCardBridge f2 = component.getHandleAbility();
        if (f2 != null) {
            f2.onError(str);
        }
    }

    @Override
    public final void onMessage(String str) throws JSONException {
        LiveCardBridge f2 = component.getHandleAbility();
        if (f2 != null) {
            f2.onMessage(str);
        }
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final void onStart6() {
    }
}
