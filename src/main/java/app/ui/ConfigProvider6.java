/*
 * Supplies the StickerGiftPlayerHolder through a single getter method.
 */
package app.ui;

public interface ConfigProvider6 {
    StickerGiftPlayerHolder getPlayerHolder();
}
