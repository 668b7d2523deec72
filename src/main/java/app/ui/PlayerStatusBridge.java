/*
 * Implements LiveCardBridge by reading the static PlayerCallbackHolder.callbacks field afresh on
 * every call and doing nothing while it is null. Its queries report no position and no tag, and
 * return false for visible, active and enabled. Attach, detach, release, bindData and player
 * events are ignored. Arguments with no matching slot in PlayerBridgeCallbacks, such as actionType
 * and playerId, are dropped.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;

/**
 * Forwards card callbacks to the globally registered {@link PlayerBridgeCallbacks}, if any.
 */
public final class PlayerStatusBridge implements LiveCardBridge {
    @Override
    public Integer getPosition() {
        return null;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onAction(String actionType) {
        PlayerBridgeCallbacks callbacks = PlayerCallbackHolder.callbacks;
        if (callbacks != null) {
            callbacks.onAction();
        }
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void bindData(CompetitionMessageData competitionMessage) {
    }

    @Override
    public void onError(String errorMsg) {
        // Null or empty messages are dropped before the holder is read.
        if (!TextUtils.isEmpty(errorMsg)) {
            PlayerBridgeCallbacks callbacks = PlayerCallbackHolder.callbacks;
            if (callbacks != null) {
                callbacks.onError(errorMsg);
            }
        }
    }

    @Override
    public void onMessage(String msg) throws JSONException {
        PlayerBridgeCallbacks callbacks = PlayerCallbackHolder.callbacks;
        if (callbacks != null) {
            callbacks.onMessage(msg);
        }
    }

    @Override
    public void onPlayerEvent(PlayerEvent event, Object data) {
    }

    @Override
    public void onReport(String playerId) {
        PlayerBridgeCallbacks callbacks = PlayerCallbackHolder.callbacks;
        if (callbacks != null) {
            callbacks.onReport();
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onResume() {
        // Resume is split into onPrepare then onFirstFrame. If PlayerControlAdapter is the target,
        // this shows loading and then calls the host's onFirstFrame, matching
        // PlayerStatusCallbackAdapter.onResume.
        PlayerBridgeCallbacks callbacks = PlayerCallbackHolder.callbacks;
        if (callbacks != null) {
            callbacks.onPrepare();
        }
        // The holder is read a second time, so callbacks swapped in after onPrepare receive
        // onFirstFrame.
        PlayerBridgeCallbacks current = PlayerCallbackHolder.callbacks;
        if (current != null) {
            current.onFirstFrame();
        }
    }

    @Override
    public void onStarted() {
        PlayerBridgeCallbacks callbacks = PlayerCallbackHolder.callbacks;
        if (callbacks != null) {
            callbacks.onStart();
        }
    }

    @Override
    public void onViewReady(int width, int height, View view) {
        PlayerBridgeCallbacks callbacks = PlayerCallbackHolder.callbacks;
        if (callbacks != null) {
            callbacks.onViewReady(width, height, view);
        }
    }
}
