/*
 * Singleton property reference that reads the response field of MyMomentsFeedState directly, so
 * subscribers can select it from the state.
 */
package app.ui;

public final class PoiCampaignResponseProperty extends PropertyReference3 {
    public static final PoiCampaignResponseProperty INSTANCE = new PoiCampaignResponseProperty();

    public PoiCampaignResponseProperty() {
        super(MyMomentsFeedState.class, "response", "getResponse()Lcom/ss/android/ugc/aweme/poi/content/poicampaign/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((MyMomentsFeedState) obj).response;
    }
}
