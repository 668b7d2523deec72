/*
 * Bridges link-mic view callbacks from the helper to its renderCuttingHelper and to the
 * LiveLayoutStrategy carried as the host callback's tag. Size changes and link-mic start, end and
 * layout changes go to renderCuttingHelper when it is present; when it is absent, a size change
 * reports false. On link-mic end the strategy's scaleMode is cleared. A scale mode change sets the
 * strategy's floatMode, which fitVideo and the override getters read.
 */
package app.ui;

import android.view.View;

import kotlin.text.u;

public final class PlayerEventForwarder implements LinkMicViewCallback {
    public final LivePlayHelper helper;

    @Override
    public final boolean isFirstFrameRendered() {
        return this.helper.firstFrameRendered;
    }

    @Override
    public final boolean onVideoSizeChanged(int width, int height, View view) {
        PlayerEventListener2 linkMicViewCallback = this.helper.renderCuttingHelper;
        if (linkMicViewCallback != null) {
            return linkMicViewCallback.onVideoSizeChanged(width, height, view);
        }
        return false;
    }

    @Override
    public final void onLinkMicLayoutChanged() {
        PlayerEventListener2 linkMicViewCallback = this.helper.renderCuttingHelper;
        if (linkMicViewCallback != null) {
            linkMicViewCallback.onLinkMicLayoutChanged();
        }
    }

    @Override
    public final void onLinkMicStart() {
        PlayerEventListener2 linkMicViewCallback = this.helper.renderCuttingHelper;
        if (linkMicViewCallback != null) {
            linkMicViewCallback.onLinkMicStart();
        }
    }

    @Override
    public final void onLinkMicEnd() {
        PlayerEventListener2 linkMicViewCallback = this.helper.renderCuttingHelper;
        if (linkMicViewCallback != null) {
            linkMicViewCallback.onLinkMicEnd();
        }
        LiveCardBridge hostCallback = this.helper.hostCallback;
        Object tag = null;
        if (hostCallback != null) {
            tag = hostCallback.getTag();
        }
        // The tag is used only when it is a LiveLayoutStrategy; a null host or any other tag skips
        // the reset.
        if (tag instanceof LiveLayoutStrategy) {
            ((LiveLayoutStrategy) tag).scaleMode = null;
        }
    }

    @Override
    public final void onScaleModeChanged(String scaleMode) {
        LiveCardBridge hostCallback = this.helper.hostCallback;
        Object tag = null;
        if (hostCallback != null) {
            tag = hostCallback.getTag();
        }
        // A null mode leaves floatMode unchanged; otherwise floatMode takes the result of u.LJIJ
        // on the literal FLOAT and the new mode.
        if (tag instanceof LiveLayoutStrategy && scaleMode != null) {
            ((LiveLayoutStrategy) tag).floatMode = u.LJIJ("FLOAT", scaleMode, true);
        }
    }

    public PlayerEventForwarder(LivePlayHelper liveCardController) {
        this.helper = liveCardController;
    }
}
