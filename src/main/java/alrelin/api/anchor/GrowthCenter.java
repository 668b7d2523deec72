package alrelin.api.anchor;

import serialization.FieldKey;

public final class GrowthCenter {
    @FieldKey("is_lop") public boolean isLop;
    @FieldKey("hit_growth_center") public boolean hitGrowthCenter;
    /**
     * A long level that is zero when unset. Both flags above default to false.
     */
    @FieldKey("lop_level") public long lopLevel;
}
