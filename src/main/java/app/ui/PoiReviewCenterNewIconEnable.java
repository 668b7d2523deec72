/*
 * Keeps the raw int for poi_review_center_new_icon_enable, requested with 0, despite the name
 * suggesting a flag.
 */
package app.ui;

public final class PoiReviewCenterNewIconEnable {
    public static final int poiReviewCenterNewIconEnable;

    static {
        poiReviewCenterNewIconEnable =
                ExperimentManager.getInstance().getIntValue(31744, 0, "poi_review_center_new_icon_enable", true);
    }
}
