/*
 * Routes a region update by key to one of the three RegionSlot instances, storing a new Region2
 * and calling save on it; unknown keys are ignored.
 */
package app.ui;

public final class RegionUpdater {
    public static void setRegion(String key, String region, String source) {
        // A String switch throws NullPointerException for a null key.
        switch (key) {
            case "current_region":
                RegionSlot slot = RegionSlot.CURRENT;
                slot.getClass();
                // The slot's value is replaced, not changed in place; e.g. key priority_region_v1
                // with ("JP", "sim") sets PRIORITY_V1.value to Region(region=JP, source=sim)
                // before save.
                slot.value = new Region2(region, source);
                slot.save();
                return;
            case "priority_region_v1":
                RegionSlot slot2 = RegionSlot.PRIORITY_V1;
                slot2.getClass();
                slot2.value = new Region2(region, source);
                slot2.save();
                return;
            case "priority_region_v2":
                RegionSlot slot3 = RegionSlot.PRIORITY_V2;
                slot3.getClass();
                slot3.value = new Region2(region, source);
                slot3.save();
                return;
            default:
                return;
        }
    }
}
