/*
 * Pauses the editor's player when the app moves to the background and does nothing on foreground;
 * a null player context or a null player is skipped.
 */
package app.ui;

public final class AppBackgroundPauseListener implements AppBackgroundListenerWrapper {
    public final HostLifecycleOwner host;

    public AppBackgroundPauseListener(HostLifecycleOwner host) {
        this.host = host;
    }

    @Override
    public void onAppForeground() {
    }

    @Override
    public void onAppBackground() {
        EditorContext2 playerContext = host.getPlayerContext();
        if (playerContext != null) {
            EditPlayer player = playerContext.getPlayer();
            if (player != null) {
                player.pause(false);
            }
        }
    }
}
