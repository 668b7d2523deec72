/*
 * Contract for POI review hooks: an index, binding a feed item, and opening a review from a host
 * activity; registry points to PoiClickRegistry's singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.PoiData;

public interface PoiReviewCallback {
    public static final PoiClickRegistry registry = PoiClickRegistry.INSTANCE;

    int getIndex();

    void bindFeedItem(PoiFeedItem poiFeedItem);

    void openReview(HostActivity hostActivity, ActivityHolder activityHolder, PoiData poiData, String str, String str2);
}
