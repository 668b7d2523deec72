/*
 * Stateless scene event shared through one INSTANCE, for passing to SceneController.handleEvent.
 */
package app.ui;

public final class StopEvent extends SceneEvent {
    public static final StopEvent INSTANCE = new StopEvent();
}
