/*
 * Handles prepare events for a FeedPlayerController. It marks the controller ended, stores the vid
 * as playerTag, and submits ACallableS60S1100000_10 for that controller and vid to TaskExecutor9's
 * background executor. getSessionId returns an empty string for any input, and the log callbacks
 * do nothing.
 */
package app.ui;

import Y.ACallableS60S1100000_10;

public final class PlayerEventAdapter5 implements PlayerCallback6 {

    public final FeedPlayerController owner;

    public PlayerEventAdapter5(FeedPlayerController feedPlayerController) {
        this.owner = feedPlayerController;
    }

    @Override
    public void onPrepare(String str, int width, int height, int codec, int bitrate, String vid,
                          boolean isCache, boolean isPreview, long duration, long size, long progress, int i) {
        // Once ended, an empty or null vid gets through only while a non-empty playerTag is
        // stored. It then overwrites that tag, so a second empty vid is dropped.
        if (this.owner.ended && (vid == null || vid.length() == 0)) {
            String playerTag = this.owner.playerTag;
            if (playerTag == null || playerTag.length() == 0) {
                return;
            }
        }
        FeedPlayerController feedPlayerController = this.owner;
        feedPlayerController.ended = true;
        feedPlayerController.playerTag = vid;
        TaskExecutor9.submit(
                new ACallableS60S1100000_10(feedPlayerController, vid, 0),
                TaskExecutor9.backgroundExecutor, null);
    }

    @Override
    public String getSessionId(String s) {
        return "";
    }

    @Override
    public void onLogInfo(int code, String msg, String tag) {
    }

    @Override
    public void onLogError(int code, String msg, String tag) {
    }
}
