/*
 * Stateless scene event shared through one INSTANCE, for passing to SceneController.handleEvent.
 */
package app.ui;

public final class StartEvent extends SceneEvent {
    public static final StartEvent INSTANCE = new StartEvent();
}
