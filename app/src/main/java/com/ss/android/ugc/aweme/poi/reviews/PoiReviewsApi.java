package com.ss.android.ugc.aweme.poi.reviews;

/**
 * The place reviews API, with the models that its answers carry: a review, its like statistics,
 * the viewer's status on it, and a place's review summary.
 */
public interface PoiReviewsApi {
    class PoiReviewModel {
    }

    class PoiReviewStatisticsModel {
    }

    class PoiReviewUserStatusModel {
    }

    class PoiReviewSummaryModel {
    }
}
