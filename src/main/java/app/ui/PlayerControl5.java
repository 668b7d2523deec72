/*
 * Adapts PlayerControl2 calls onto a LivePlayerImpl3 by forwarding them to the inner player held
 * in its player field. Background mode is the one setting also kept on the wrapper itself, so
 * other readers of LivePlayerImpl3 can see it.
 */
package app.ui;

public final class PlayerControl5 implements PlayerControl2 {

    public final LivePlayerImpl3 player;

    public PlayerControl5(LivePlayerImpl3 player) {
        this.player = player;
    }

    @Override
    public final void setDataSource(String dataSource) {
        player.player.setDataSource(dataSource);
    }

    @Override
    public final void setHeader(String header) {

    }

    @Override
    public final void setPrePlayMode(int mode) {

    }

    @Override
    public final void setBackgroundMode(int mode) {
        // Stored on the wrapper as well as passed down, so PlayerInfo can report it as
        // bg_player_mode without asking the inner player.
        player.bgPlayerMode = mode;
        player.player.setBackgroundMode(mode);
    }

    @Override
    public final void enableRender() {
        // Rendering can only be switched on here; no method in this class passes false.
        player.player.setRenderEnabled(true);
    }

    @Override
    public final void mute() {
        player.player.mute();
    }

    @Override
    public final void unmute() {
        player.player.unmute();
    }

    @Override
    public final void setMuteFlags(boolean muteAudio, boolean muteVideo) {
        player.player.setMuteFlags(muteAudio, muteVideo);
    }

    @Override
    public final void addListener(PlayerEventListener6 listener) {
    }

    @Override
    public final void removeListener(PlayerEventListener6 listener) {
    }

    @Override
    public final void setCodec(String codec) {
    }

    @Override
    public final void setObserver(PlayerObserver2 observer) {
        // The observer goes straight to the inner player; this class keeps no reference to it.
        player.player.setObserver(observer);
    }

    @Override
    public final void setLooping(boolean looping) {
        player.player.setLooping(looping);
    }

    @Override
    public final void setVolume(float left, float right) {
        player.player.setVolume(left, right);
    }

    @Override
    public final void setPriority(int priority) {
        player.player.setPriority(priority);
    }
}
