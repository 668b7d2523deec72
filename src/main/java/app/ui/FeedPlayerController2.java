/*
 * Controllable player that exposes its key, current media and source, takes a composite listener
 * and seeks.
 */
package app.ui;

public interface FeedPlayerController2 extends Releasable2, PlayerControl {
    String getPlayerKey();

    PlayerListener4 getCurrentMedia();

    MeasurementKey getCurrentSource();

    void setListener(CompositeListener compositeListener);

    void seekTo(long position);
}
