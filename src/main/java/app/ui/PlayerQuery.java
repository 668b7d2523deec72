/*
 * Answers MessageHandler6 queries about a LivePlayerImpl3 by reading its inner player directly,
 * with no locking. A null play state becomes IDLE, and null stat strings or resolutions become
 * empty strings, so callers need no null checks for those three. All other results pass through
 * unchanged.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.Surface;

import org.json.JSONObject;

public final class PlayerQuery implements MessageHandler6 {

    public final LivePlayerImpl3 player;

    public PlayerQuery(LivePlayerImpl3 player) {
        this.player = player;
    }

    @Override
    public final PlayState12 getPlayState() {
        PlayState12 ps = player.player.getPlayState();
        return ps == null ? PlayState12.IDLE : ps;
    }

    @Override
    public final JSONObject getStatInfo() {
        // JSON results are returned as the inner player gives them, so they can be null, unlike
        // the string queries.
        return player.player.getStatInfo();
    }

    @Override
    public final boolean isReady() {
        return player.player.isReady();
    }

    @Override
    public final String getStatString(int what) {
        String r = player.player.getStatString(what);
        return r == null ? "" : r;
    }

    @Override
    public final long getDuration() {
        return player.player.getDuration();
    }

    @Override
    public final Surface getSurface() {
        // The surface is the inner player's own object, so callers act on the live surface.
        return player.player.getSurface();
    }

    @Override
    public final Bitmap getCurrentFrame() {
        // The frame bitmap is passed through as the inner player returns it.
        return player.player.getCurrentFrame();
    }

    @Override
    public final long getBitrate() {
        return player.player.getBitrate();
    }

    @Override
    public final String getCurrentResolution() {
        String res = player.player.getCurrentResolution();
        return res == null ? "" : res;
    }

    @Override
    public final JSONObject getFirstFrameBlockInfo() {
        return player.player.getFirstFrameBlockInfo();
    }

    @Override
    public final int getHeight() {
        return player.player.getHeight();
    }

    @Override
    public final NetworkState4 getNetworkState() {
        // Network state passes through unchanged, with no default for null.
        return player.player.getNetworkState();
    }

    @Override
    public final int getWidth() {
        return player.player.getWidth();
    }
}
