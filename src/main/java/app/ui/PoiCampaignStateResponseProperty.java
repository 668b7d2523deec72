/*
 * Singleton property reference that reads the response field of PoiCampaignListState directly, so
 * subscribers can select it from the list state.
 */
package app.ui;

public final class PoiCampaignStateResponseProperty extends PropertyReference3 {
    public static final PoiCampaignStateResponseProperty INSTANCE = new PoiCampaignStateResponseProperty();

    public PoiCampaignStateResponseProperty() {
        super(PoiCampaignListState.class, "response", "getResponse()Lcom/ss/android/ugc/aweme/poi/content/poicampaign/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PoiCampaignListState) obj).response;
    }
}
