/*
 * Memberless karaoke action with one shared instance built when the class loads.
 */
package app.ui;

public final class ResetPanelEvent extends KaraokeAction {
    public static final ResetPanelEvent instance;

    static {
        instance = new ResetPanelEvent();
    }
}
