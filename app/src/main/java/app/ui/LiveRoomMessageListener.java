/*
 * Receives room exit and raw room messages, which StickerGiftPlayerHolder forwards after a
 * registry lookup.
 */
package app.ui;

public interface LiveRoomMessageListener {
    void onRoomExit();

    void onMessageReceived(int i, int i2, int i3, String str);
}
