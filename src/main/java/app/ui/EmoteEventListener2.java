/*
 * Receives emote item selections and a notice when the selection clears.
 */
package app.ui;

public interface EmoteEventListener2 {
    void onCleared();

    void onItemSelected(EmojiItem3 item);
}
