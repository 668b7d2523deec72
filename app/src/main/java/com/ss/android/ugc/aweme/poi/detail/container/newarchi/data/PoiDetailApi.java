package com.ss.android.ugc.aweme.poi.detail.container.newarchi.data;

/**
 * The place detail page's server API and the models that it answers with: the page's guides and
 * its recommended dishes.
 */
public interface PoiDetailApi {
    /** A guide shown on a place's page. */
    class PoiGuide {
    }

    /** A dish that a place's page recommends. */
    class RecommendedDish {
    }
}
