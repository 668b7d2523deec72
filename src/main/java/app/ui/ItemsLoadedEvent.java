/*
 * Load event carrying loaded items, the index they belong to, and the request that loaded them.
 */
package app.ui;

import java.util.List;

/**
 * Event containing loaded items.
 */
public final class ItemsLoadedEvent extends BaseLoadEvent {
    public final int index;
    public final List<MixMallItem> items;

    public ItemsLoadedEvent(int index, List<? extends MixMallItem> items, MixMallRequest loadParams) {
        super(loadParams);
        this.index = index;
        // This cast is unchecked.
        this.items = (List<MixMallItem>) items;
    }
}
