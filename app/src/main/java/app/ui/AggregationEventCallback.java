/*
 * Contract for receiving a single video event from whoever raises it.
 */
package app.ui;

public interface AggregationEventCallback {
    void onAwemeEvent(VideoEvent videoEvent);
}
