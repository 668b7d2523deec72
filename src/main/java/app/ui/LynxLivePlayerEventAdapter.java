/*
 * Translates preview-player events into LivePlayerCallback calls for one LynxLivePlayer, writing
 * its isPlaying and isLoaded fields directly. Events are dropped while the player is shared to a
 * room, but end and error still clear both flags first. onLoading and onPlayStarted fire at most
 * once until a pause, stop, end or error clears the matching flag. The remaining listener methods
 * return fixed values or do nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.base.xelements.LynxUILive;

public final class LynxLivePlayerEventAdapter implements LivePreviewPlayerListener {
    public final LynxLivePlayer player;

    public LynxLivePlayerEventAdapter(LynxLivePlayer player) {
        this.player = player;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onDetached() {
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public Integer getPosition() {
        return null;
    }

    @Override
    public void onAttached() {
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void onAction(String action) {
    }

    /**
     * Treated as the end of playback. The flags are cleared before the shared check, so they reset
     * even while shared.
     */
    @Override
    public void onReport(String payload) {
        player.isPlaying = false;
        player.isLoaded = false;
        if (player.sharedToRoom) {
            return;
        }
        LivePlayerCallback cb = player.callback;
        if (cb != null) {
            cb.onEnd();
        }
    }

    @Override
    public void onError(String message) {
        player.isPlaying = false;
        player.isLoaded = false;
        if (player.sharedToRoom) {
            return;
        }
        LivePlayerCallback cb = player.callback;
        if (cb != null) {
            cb.onError(message);
        }
    }

    @Override
    public void onViewReady(int width, int height, View view) {
    }

    @Override
    public void onLoading() {
        if (player.sharedToRoom) {
            return;
        }
        // isLoaded stays true through onPlayStarted, so only the first loading event in each cycle
        // reaches the callback.
        if (player.isLoaded) {
            return;
        }
        player.isLoaded = true;
        LivePlayerCallback cb = player.callback;
        if (cb != null) {
            cb.onLoading();
        }
    }

    @Override
    public void bindData(SeiMessage payload) {
        if (player.sharedToRoom) {
            return;
        }
        // Null payloads and payloads without seiData are ignored.
        if (payload == null) {
            return;
        }
        String data = payload.seiData;
        if (data == null) {
            return;
        }
        LivePlayerCallback cb = player.callback;
        if (cb != null) {
            cb.onSei(data);
        }
    }

    @Override
    public void onPlayStarted() {
        if (player.sharedToRoom) {
            return;
        }
        // The pause frame is cleared on every start, including repeated ones, before the isPlaying
        // check.
        LynxUILive ui = player.lynxUi;
        if (ui != null) {
            ui.updatePauseFrame(null);
        }
        if (player.isPlaying) {
            return;
        }
        player.isPlaying = true;
        LivePlayerCallback cb = player.callback;
        if (cb != null) {
            cb.onPlay();
        }
    }

    @Override
    public void onMessage(String payload) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPlayerEvent(PlayerEvent event, Object payload) {
    }
}
