/*
 * Relays countdown-view events to the scene's controller. Pause and resume pass straight through,
 * and the end of the countdown closes the controller and then applies the scene's stored position
 * and time range.
 */
package app.ui;

public final class CountdownControlCallback implements CountDownCallback3 {
    public final CountdownScene scene;

    public CountdownControlCallback(CountdownScene c) {
        this.scene = c;
    }

    @Override
    public final void onCountDownEnd() {
        // The position and range come from CountdownPlayerCallback.onSeek and are all 0 before any
        // seek.
        this.scene.controller.close();
        this.scene.controller.switchMode(this.scene.playbackPosition);
        this.scene.controller.setRange(this.scene.countdownStartMs, this.scene.countdownEndMs);
    }

    @Override
    public final void onPause() {
        this.scene.controller.pause();
    }

    @Override
    public final void onResume() {
        this.scene.controller.resume();
    }
}
