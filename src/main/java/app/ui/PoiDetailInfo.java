/*
 * Read-only view of a POI detail page's ids, entry source and method (current and initial), anchor
 * data, POI data and fallback flag.
 */
package app.ui;

public interface PoiDetailInfo {
    Boolean getCanFallback();

    PoiAnchorMobData getAnchor();

    String getEnterFrom();

    String getEnterMethod();

    String getGroupId();

    String getInitialEnterFrom();

    String getInitialEnterMethod();

    String getInitialGroupId();

    PoiAnchorBasicData getPoiContext();

    String getPoiId();
}
