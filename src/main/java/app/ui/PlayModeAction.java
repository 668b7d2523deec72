/*
 * Base for playback commands; the Play, Pause, Next and NextAutoPlay actions each fix one
 * ItemEvent here.
 */
package app.ui;

public class PlayModeAction extends KaraokeAction {
    public final ItemEvent mode;

    public PlayModeAction(ItemEvent mode) {
        this.mode = mode;
    }
}
