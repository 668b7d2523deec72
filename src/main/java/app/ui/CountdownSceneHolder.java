/*
 * Holds one CountdownScene and is attached to a CountdownMediaPlayer when playback starts.
 */
package app.ui;

public final class CountdownSceneHolder {
    public final CountdownScene scene;

    public CountdownSceneHolder(CountdownScene c) {
        this.scene = c;
    }
}
