/*
 * Builds a sticker pager holder for the given callback and parent, using a panel config made from
 * the reuse flag and fixed remaining values.
 */
package app.ui;

import android.view.ViewGroup;

public final class PanelFactory {
    public static StickerPagerHolder create(StickerCallback callback, ViewGroup parent, boolean reuseViews) {
        PanelConfig config = new PanelConfig(reuseViews, 2, 0, 381);
        return new StickerPagerHolder(callback, config, parent);
    }
}
