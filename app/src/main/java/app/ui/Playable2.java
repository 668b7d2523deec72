/*
 * Contract for a playable anchor that reports whether it is playing and can pause or start.
 */
package app.ui;

public interface Playable2 extends AnchorMarker {

    boolean isPlaying();

    void pause();

    void start();
}
