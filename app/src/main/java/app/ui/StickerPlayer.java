/*
 * Contract with play and pause commands, called by the play and pause sticker coroutine actions.
 */
package app.ui;

public interface StickerPlayer {
    void pause();

    void play();
}
