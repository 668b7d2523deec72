/*
 * Shared property reference that reads makerList from a PoiCampaignMapState; get throws
 * ClassCastException for any other state type.
 */
package app.ui;

public final class MakerListProperty extends PropertyReference1Impl {
    public static final MakerListProperty instance = new MakerListProperty();

    @Override
    public final Object get(Object state) {
        return ((PoiCampaignMapState)state).makerList;
    }

    public MakerListProperty() {
        super(PoiCampaignMapState.class, "makerList", "getMakerList()Ljava/util/List;", 0);
    }
}
