/*
 * Reads enable_poi_tag_click with flags false then true, keeping the boolean from class load.
 */
package app.ui;

public final class EnablePoiTagClick {
    public static final boolean enablePoiTagClick;

    static {
        enablePoiTagClick =
                ExperimentManager.getInstance().getBooleanValue(31744, "enable_poi_tag_click", false, true);
    }
}
