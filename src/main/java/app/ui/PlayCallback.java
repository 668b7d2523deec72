/*
 * Action12 callback that starts the host edit session's TTS audio player when one is available.
 */
package app.ui;

public final class PlayCallback implements Action12 {
    public final EditSessionState host;

    public PlayCallback(EditSessionState host) {
        this.host = host;
    }

    @Override
    public final void playAudio() {
        TtsAudioPlayer player = null;

        // When SettingsHolderD6 is enabled, the player is fetched from the host's provider on each
        // call; otherwise the host's stored field is used. A null player means nothing plays.
        if (SettingsHolderD6.isEnabled()) {
            player = this.host.ttsAudioPlayerProvider.invoke();
            if (player != null) {
                player.play();
            }
        } else {
            player = this.host.ttsAudioPlayer;
            if (player != null) {
                player.play();
            }
        }
    }
}
