/*
 * Translates player host callbacks into named events on a LynxSearchPlayer. Play, pause, stop,
 * first frame, end and error are forwarded through sendEvent, and every other callback is ignored.
 * Only end and error do extra work; the rest send an empty parameter map and ignore the player
 * name.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.lynx.xsearch.searchvideo.core.ui.LynxSearchPlayer;

import kotlin.Pair;

public final class LynxPlayerEventListener implements HostCallback {

    public final LynxSearchPlayer player;

    public LynxPlayerEventListener(LynxSearchPlayer player) {
        this.player = player;
    }

    @Override
    public void onBufferEnd() {
    }

    @Override
    public void onBuffering() {
    }

    @Override
    public void onEnd(String playerName) {
        LynxSearchPlayer LynxSearchPlayer = this.player;
        // A released player gets no end event, and its mute source is not paused.
        if (LynxSearchPlayer.released) {
            return;
        }
        MuteStateSource controller = LynxSearchPlayer.getMuteSource();
        // The mute source may be absent; when present, it is paused through MediaBoxController
        // before the end event goes out.
        if (controller != null) {
            ((MediaBoxController) controller).pause();
        }
        this.player.sendEvent("end", EmptyMaps.emptyMap());
    }

    @Override
    public void onError(String playerName, PlayError error) {
        LynxSearchPlayer LynxSearchPlayer = this.player;
        // A null error still sends the event, with the error entry mapped to null; a code of 3
        // yields {error=3}.
        Integer errorCode = error != null ? Integer.valueOf(error.code) : null;
        Pair<String, Integer> pair = new Pair<>("error", errorCode);
        LynxSearchPlayer.sendEvent("error", MapBuilders.mapOf(pair));
    }

    @Override
    public void onFirstFrame(String playerName, FirstFrameInfo frameInfo) {
        LynxSearchPlayer LynxSearchPlayer = this.player;
        LynxSearchPlayer.sendEvent("firstframe", EmptyMaps.emptyMap());
    }

    @Override
    public void onLoadingChanged(String playerName, boolean isLoading) {
    }

    @Override
    public void onPause(String playerName) {
        LynxSearchPlayer LynxSearchPlayer = this.player;
        LynxSearchPlayer.sendEvent("pause", EmptyMaps.emptyMap());
    }

    @Override
    public void onPlay(String playerName) {
        LynxSearchPlayer LynxSearchPlayer = this.player;
        LynxSearchPlayer.sendEvent("play", EmptyMaps.emptyMap());
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onProgressChanged(long currentPosition, long totalDuration, String playerType) {
    }

    @Override
    public void onRenderReady(String playerName) {
    }

    @Override
    public void onReset(String playerName) {
    }

    @Override
    public void onSeek(String playerName) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        LynxSearchPlayer LynxSearchPlayer = this.player;
        LynxSearchPlayer.sendEvent("stop", EmptyMaps.emptyMap());
    }

    @Override
    public void onTimeChanged(int templateId, long frameTime, String traceId) {
    }
}
