package app.ui;

import java.util.List;

/**
 * Event carrying a list of item IDs.
 */
public final class ItemIdsEvent extends BaseLoadEvent {
    public final List<String> itemIds;

    /**
     * Carries the ids to act on together with the originating request.
     */
    public ItemIdsEvent(List<String> itemIds, MixMallRequest loadParams) {
        super(loadParams);
        this.itemIds = itemIds;
    }
}
