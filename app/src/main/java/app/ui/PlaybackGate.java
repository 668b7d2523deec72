/*
 * Single-method interface that answers whether playback should go ahead.
 */
package app.ui;

public interface PlaybackGate {
    boolean shouldPlay();
}
