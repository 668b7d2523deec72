/*
 * Singleton holding one pre-rendering PlayerVideo. Each set replaces the previous item, and
 * setting null empties the slot.
 */
package app.ui;

public enum PreRenderingHolder {
    INS;

    public PlayerVideo preRenderingItem;

    PreRenderingHolder() {
    }

    public PlayerVideo getPreRenderingItem() {
        return preRenderingItem;
    }

    public void setPreRenderingItem(PlayerVideo playerVideo) {
        this.preRenderingItem = playerVideo;
    }
}
