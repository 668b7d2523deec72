/*
 * Shared property reference that reads the int refreshLoadingCount from a PoiCampaignMapState and
 * returns it boxed as an Integer.
 */
package app.ui;

public final class RefreshLoadingCountProperty extends PropertyReference1Impl {
    public static final RefreshLoadingCountProperty instance = new RefreshLoadingCountProperty();

    @Override
    public final Object get(Object state) {
        return ((PoiCampaignMapState)state).refreshLoadingCount;
    }

    public RefreshLoadingCountProperty() {
        super(PoiCampaignMapState.class, "refreshLoadingCount", "getRefreshLoadingCount()I", 0);
    }
}
