/*
 * Contract for the host of a review page. It supplies logging context (page name, entry source,
 * log id, and collect info and incentive type, which have setters), the POI and author ids and the
 * login state, and it checks and builds logging data for page finders and search tree entries. It
 * shows, reports and deletes a review, updates its like, follow, dislike and collect state,
 * dismisses the panel and manages its data cache.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

import org.json.JSONObject;

public interface PoiReviewHost {
    String getPageName();

    String getEnterFrom();

    String getCollectInfo();

    void setCollectInfo(String info);

    String getLogId();

    String getPoiId();

    String getAuthorUid();

    String getIncentiveType();

    void setIncentiveType(String type);

    boolean isLoggedIn();

    boolean checkPageFinder(PageFinder pageFinder, SearchTreeEntry entry, String extra);

    JSONObject buildLogExtra(PoiDetailParams2 params, SearchTreeEntry entry);

    void showReviewDetail(PoiReviewsApi.PoiReviewModel review);

    void reportReview(PoiReviewsApi.PoiReviewModel review);

    void dismissPanel();

    boolean isDataLoaded();

    void clearCache();

    void updateLikeState(PoiReviewsApi.PoiReviewModel review, boolean isLiked);

    void updateFollowState(PoiReviewsApi.PoiReviewModel review, boolean isFollowed);

    void updateDislikeState(PoiReviewsApi.PoiReviewModel review, boolean isDisliked);

    void updateCollectState(PoiReviewsApi.PoiReviewModel review, boolean isCollected);

    boolean isReviewOwner(String authorUid);

    void deleteReview(PoiReviewsApi.PoiReviewModel review);
}
