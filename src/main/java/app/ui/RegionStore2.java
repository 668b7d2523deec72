/*
 * Single provider named store_region whose value is the static region field, starting as
 * Region2.EMPTY. The initialized and loading flags and a CdnRegionInterceptor are kept beside it.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RegionStore2 extends RegionProvider3 {
    public static final RegionStore2 INSTANCE = new RegionStore2();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Static, so all readers through INSTANCE see one value; unlike the flags it is a plain field,
     * not atomic.
     */
    public static Region2 region = Region2.EMPTY;
    public static final CdnRegionInterceptor observer = new CdnRegionInterceptor();

    @Override
    public final Region2 getRegionInfo() {
        return region;
    }

    @Override
    public final String getSourceName() {
        return "store_region";
    }
}
