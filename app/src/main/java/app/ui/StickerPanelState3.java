/*
 * Interface with no methods, used as the return type of StickerPanelManager.getStickerPanel.
 */
package app.ui;

public interface StickerPanelState3 {
}
