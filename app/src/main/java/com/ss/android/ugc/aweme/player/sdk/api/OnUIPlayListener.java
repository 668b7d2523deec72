package com.ss.android.ugc.aweme.player.sdk.api;

import app.ui.PlayInfo;
import java.util.Map;

/**
 * The player's callbacks, posted to the UI thread. Each does nothing unless a listener takes it.
 */
public interface OnUIPlayListener {
    default void onPlayPause(String playerId) {
    }

    default void onSeekStart(String playerId, int position, float seekRate) {
    }

    default void onSeekEnd(String playerId, boolean seekFinished) {
    }

    default void onSpeedChanged(String playerId, float speed) {
    }

    default void onFrameAboutToBeRendered(int frameType, long positionMs, long durationMs, Map extras) {
    }

    default void onPlaying(String playerId, PlayInfo info) {
    }

    default void onPausePlay(String playerId, PlayInfo info) {
    }
}
