/*
 * A singleton logger whose page name is always the constant poi_map.
 */
package app.ui;

public final class PoiMapMobPage extends EventLogger29 {
    public static final PoiMapMobPage INSTANCE = new PoiMapMobPage();
    public static final String PAGE_NAME = "poi_map";

    @Override
    public final String getPageName() {
        return PAGE_NAME;
    }

}
