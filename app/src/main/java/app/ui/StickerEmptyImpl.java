/*
 * Stateless PanelSessionPolicy whose one shared INSTANCE is its only declared member.
 */
package app.ui;

public final class StickerEmptyImpl implements PanelSessionPolicy {
    public static final StickerEmptyImpl INSTANCE = new StickerEmptyImpl();
}
