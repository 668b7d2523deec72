/*
 * Stateless scene event shared through one INSTANCE, for passing to SceneController.handleEvent.
 */
package app.ui;

public final class ResumeEvent extends SceneEvent {
    public static final ResumeEvent INSTANCE = new ResumeEvent();
}
