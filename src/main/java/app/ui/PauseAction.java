/*
 * PlayModeAction fixed to ItemEvent.PAUSE and offered as one shared INSTANCE.
 */
package app.ui;

public final class PauseAction extends PlayModeAction {
    public static final PauseAction INSTANCE = new PauseAction();

    public PauseAction() {
        super(ItemEvent.PAUSE);
    }
}
