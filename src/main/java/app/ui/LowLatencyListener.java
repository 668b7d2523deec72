/*
 * Applies playback settings to a LowLatencyPlayer and mirrors each value in its shared
 * LowLatencyState. Each non-empty setter takes the state's read lock, forwards the call to the
 * player's livePlayer, records the value in the state and unlocks in a finally block, so an
 * exception from the player still releases the lock. configLowLatencyMode instead takes the write
 * lock, which waits until all read-lock holders have finished. It then updates the enabled flag
 * and calls switchPlayer when readiness differs from the recorded wasReady value.
 */
package app.ui;

public final class LowLatencyListener implements MessageListener11 {

    public final LowLatencyPlayer player;

    public LowLatencyListener(LowLatencyPlayer player) {
        this.player = player;
    }

    @Override
    public void setPlayerBuilder(PlayerObserver2 observer) {
        player.lowLatencyState.lockRead();
        try {
            player.livePlayer.setPlayerCallback(observer);

            // The builder recorded is always the shared default factory; the observer argument
            // only becomes the callback.
            final PlayerBuilderFactory builder = PlayerBuilder.defaultFactory;

            player.logTrace("[LowLatency] set external player builder");

            player.lowLatencyState.playerBuilder = builder;
            player.lowLatencyState.playerCallback = observer;
        } finally {
            player.lowLatencyState.unlockRead();
        }
    }

    @Override
    public void updateUrl(String url) {

    }

    @Override
    public void configLowLatencyMode(int modeType) {

        player.logTrace("[LowLatency] configLiveLowLatencyMode:" + modeType);
        player.lowLatencyState.lockWrite();

        try {
            // 模式 1 表示启用低延迟
            boolean enabled = modeType == 1;
            player.lowLatencyState.enabled = enabled;

            boolean nowReady = player.lowLatencyState.isReady();

            if (nowReady != player.lowLatencyState.wasReady) {
                player.switchPlayer(player.lowLatencyState.isReady());
            }

        } finally {
            player.lowLatencyState.unlockWrite();
        }
    }

    @Override
    public void setRenderFlags(boolean hasAudio, boolean hasVideo) {
        player.lowLatencyState.lockRead();
        try {
            player.livePlayer.setRenderFlags(hasAudio, hasVideo);

            // hasAudio is recorded as audioOnly and hasVideo as videoOnly.
            player.lowLatencyState.audioOnly = hasAudio;
            player.lowLatencyState.videoOnly = hasVideo;
        } finally {
            player.lowLatencyState.unlockRead();
        }
    }

    @Override
    public void setSmoothMode(boolean smooth) {
        player.lowLatencyState.lockRead();
        try {
            player.livePlayer.setSmoothMode(smooth);

            player.lowLatencyState.smoothEnabled = smooth;
        } finally {
            player.lowLatencyState.unlockRead();
        }
    }

    @Override
    public void onNetworkEvent(PlayerEventListener6 listener) {

    }

    @Override
    public void setPreloadCountCommand(int preloadCount) {
        player.lowLatencyState.lockRead();
        try {
            player.livePlayer.setPreloadCount(preloadCount);
            player.lowLatencyState.preloadCount = preloadCount;
        } finally {
            player.lowLatencyState.unlockRead();
        }
    }

    @Override
    public void onNetworkChange(PlayerEventListener6 listener) {

    }

    @Override
    public void handleAppBackground() {
        player.lowLatencyState.lockRead();
        try {
            player.livePlayer.setMuteOnBackground(true);

            // Stored as Boolean.TRUE; no method here sets it back, and only LowLatencyState.reset
            // clears it to null.
            player.lowLatencyState.backgroundMode = Boolean.TRUE;
        } finally {
            player.lowLatencyState.unlockRead();
        }
    }

    @Override
    public void onTagChanged(String tag) {

    }

    @Override
    public void setUrl(String url) {
        player.lowLatencyState.lockRead();
        try {
            player.livePlayer.setUrl(url);
            player.lowLatencyState.url = url;
        } finally {
            player.lowLatencyState.unlockRead();
        }
    }

    @Override
    public void setBufferMode(int mode) {
        player.lowLatencyState.lockRead();
        try {
            // Written to three places: the player's own bufferMode field, the underlying player
            // and the shared state.
            player.bufferMode = mode;
            player.livePlayer.setBufferMode(mode);

            player.lowLatencyState.bufferMode = mode;
        } finally {
            player.lowLatencyState.unlockRead();
        }
    }

    @Override
    public void setVolume(float left, float right) {
        player.lowLatencyState.lockRead();
        try {
            player.livePlayer.setVolume(left, right);

            player.lowLatencyState.leftVolume = left;
            player.lowLatencyState.rightVolume = right;
        } finally {
            player.lowLatencyState.unlockRead();
        }
    }

    @Override
    public void mute() {
        player.lowLatencyState.lockRead();
        try {
            player.livePlayer.mute();

            player.lowLatencyState.muted = Boolean.TRUE;
        } finally {
            player.lowLatencyState.unlockRead();
        }
    }

    @Override
    public void unmute() {
        player.lowLatencyState.lockRead();
        try {
            player.livePlayer.unmute();

            player.lowLatencyState.muted = Boolean.FALSE;
        } finally {
            player.lowLatencyState.unlockRead();
        }
    }

}
