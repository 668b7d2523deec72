/*
 * A property reference named "selectedTab" that returns the selectedTab field of a
 * PoiHeaderTopVideosState receiver; any other receiver type fails the cast.
 */
package app.ui;

public final class PoiSelectedTabProperty extends PropertyReference {
    public static final PoiSelectedTabProperty INSTANCE = new PoiSelectedTabProperty();

    @Override
    public final Object get(Object obj) {
        return ((PoiHeaderTopVideosState) obj).selectedTab;
    }

    public PoiSelectedTabProperty() {
        super(PoiHeaderTopVideosState.class, "selectedTab", "getSelectedTab()Lcom/ss/android/ugc/aweme/poi/detail/container/newarchi/data/PoiDetailApi$PoiMultiMediumTab;", 0);
    }
}
