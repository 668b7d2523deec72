/*
 * Callback reporting a scene change; it receives the old BroadcastScene first and the new one
 * second.
 */
package app.ui;

public interface ResultCallback11 {
    void onResult(BroadcastScene oldScene, BroadcastScene newScene);
}
