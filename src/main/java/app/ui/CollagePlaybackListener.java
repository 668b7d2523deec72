/*
 * Passes player callbacks on to the controller's shared state and observers: onPlay sets
 * state.playing to true, and onPause, onStop and onDestroy set it to false. Only onPlay and
 * onPause notify the controller's listeners.
 */
package app.ui;

public final class CollagePlaybackListener implements PlaybackCallback2 {

    public final CollagePlaybackController controller;

    public CollagePlaybackListener(CollagePlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onDestroy() {
        this.controller.state.playing = false;
    }

    @Override
    public void onPause() {
        this.controller.state.playing = false;
        for (PlaybackObserver listener : this.controller.listeners) {
            listener.onPause();
        }
    }

    @Override
    public void onPlay() {
        this.controller.state.playing = true;
        for (PlaybackObserver listener : this.controller.listeners) {
            listener.onPlay();
        }
    }

    @Override
    public void onStop() {
        this.controller.state.playing = false;
    }
}
