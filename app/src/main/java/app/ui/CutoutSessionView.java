/*
 * Component contract to clear the selection, show the panel and expose a stream of one-shot Long
 * time events.
 */
package app.ui;

public interface CutoutSessionView extends ComponentMarker {
    void clearSelection();

    LiveDataSourceAdapter<OneShot<Long>> getTimeStream();

    void showPanel();
}
