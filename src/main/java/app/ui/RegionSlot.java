/*
 * Named in-memory region provider with three shared slots keyed current_region, priority_region_v1
 * and priority_region_v2. Each starts as Region2.EMPTY, and its key also serves as its source
 * name.
 */
package app.ui;

public final class RegionSlot extends RegionProvider3 {
    public static final RegionSlot CURRENT = new RegionSlot("current_region");
    public static final RegionSlot PRIORITY_V1 = new RegionSlot("priority_region_v1");
    public static final RegionSlot PRIORITY_V2 = new RegionSlot("priority_region_v2");

    public final String key;
    /**
     * Public and mutable; RegionUpdater replaces it and then calls save.
     */
    public Region2 value = Region2.EMPTY;

    public RegionSlot(String key) {
        this.key = key;
    }

    @Override
    public final Region2 getRegionInfo() {
        return value;
    }

    @Override
    public final String getSourceName() {
        return key;
    }
}
