/*
 * Singleton popup policy for the creator stores sheet on publish, with a fixed key, a maximum show
 * count of 1 and a start time of 0.
 */
package app.ui;

public final class PoiPublishStoresSheetSource extends KevaPopupPolicy
{
    @org.jetbrains.annotations.NotNull
    public static final PoiPublishStoresSheetSource INSTANCE;
    
    static {
        INSTANCE = new PoiPublishStoresSheetSource();
    }
    
    @org.jetbrains.annotations.NotNull
    @Override
    public String getKey() {
        return "poi_publish_creator_stores_sheet";
    }
    
    @Override
    public int getMaxShowCount() {
        return 1;
    }
    
    @Override
    public long getStartTime() {
        return 0L;
    }
}
