/*
 * Immutable pair of a scene id and an integer value, sent as an event.
 */
package app.ui;

public final class LiveUltraFastEvent {
    public final int sceneId;
    public final int value;

    public LiveUltraFastEvent(int sceneId, int value) {
        this.sceneId = sceneId;
        this.value = value;
    }
}
