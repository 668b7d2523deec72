/*
 * PlayModeAction fixed to ItemEvent.PLAY and offered as one shared INSTANCE.
 */
package app.ui;

public final class PlayAction extends PlayModeAction {
    public static final PlayAction INSTANCE = new PlayAction();

    public PlayAction() {
        super(ItemEvent.PLAY);
    }
}
