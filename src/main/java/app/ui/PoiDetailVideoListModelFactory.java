/*
 * Turns a merged list response into a PoiDetailVideoListModel. Each merged item becomes one
 * PoiDataItem, chosen by item type in the order post, review, banner, with a fallback item for
 * anything else. Posts are appended to the caller's list as they are accepted, and a post already
 * in that list is dropped from the output. The model also gets the post and review cursors and
 * has-more flags, the collect info, the bottom-bar style, and a log bean holding the server log
 * id.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.videolist.model.PoiDetailVideoListModel;

import java.util.ArrayList;
import java.util.List;

public final class PoiDetailVideoListModelFactory {
    /**
     * z turns review items on and z2 turns banner items on. list is both checked and appended to,
     * so it carries the posts already shown. A null response returns null.
     */
    public static PoiDetailVideoListModel toVideoListModel(PoiListApi.PoiMergedListResponse poiMergedListResponse, List list, boolean z, boolean z2) {
        PoiDetailVideoListModel poiDetailVideoListModel;
        if (poiMergedListResponse == null) {
            return null;
        }
        List<PoiListApi.PoiMergedListItem> mergedListItems = poiMergedListResponse.getMergedListItems();
        // Stays null when the response has no item list, and the model then gets null rather than
        // an empty list.
        ArrayList<PoiDataItem> list2 = null;
        if (mergedListItems != null) {
            list2 = new ArrayList<>();
            for (PoiListApi.PoiMergedListItem poiMergedListItem : mergedListItems) {
                PoiDataItem poiDataItem = null;
                if (poiMergedListItem != null) {
                    Integer itemType = poiMergedListItem.getItemType();
                    int value = MergedItemType.AWEME.getValue();
                    if (itemType != null && itemType.intValue() == value && poiMergedListItem.getAweme() != null) {
                        Aweme aweme = poiMergedListItem.getAweme();
                        // A post goes into the output only when list is empty or
                        // AwemeFilter5.indexOf returns a negative index for it.
                        if (aweme != null && (list.isEmpty() || AwemeFilter5.indexOf(aweme, list) < 0)) {
                            list.add(aweme);
                            poiDataItem = new PoiDataItem(aweme, null, null, 14);
                        } else {
                            // Posts already in the list are left out
                            continue;
                        }
                    }
                }
                // The review check runs only when no post item was made and reviews are turned on.
                if (poiDataItem == null && z && poiMergedListItem != null) {
                    Integer itemType = poiMergedListItem.getItemType();
                    int value = MergedItemType.REVIEW.getValue();
                    if (itemType != null && itemType.intValue() == value && poiMergedListItem.getReview() != null) {
                        poiDataItem = new PoiDataItem(null, poiMergedListItem.getReview(), null, 11);
                    }
                }
                if (poiDataItem == null && z2 && poiMergedListItem != null) {
                    Integer itemType = poiMergedListItem.getItemType();
                    int value = MergedItemType.BANNER.getValue();
                    if (itemType != null && itemType.intValue() == value) {
                        List<PoiActivityApi.PoiBannerInfo> banners = poiMergedListItem.getBanners();
                        // A banner item needs a list whose first entry is not null. Banners left
                        // after filtering for poi_detail make a banner item, and an empty filtered
                        // list gives the fallback item.
                        if (banners != null && ListUtils17.firstOrNull(banners) != null) {
                            List filterBanners = PoiActivityBannerCache.filterBanners("poi_detail", poiMergedListItem.getBanners());
                            if (!filterBanners.isEmpty()) {
                                poiDataItem = new PoiDataItem(null, null, ListUtils17.toList(filterBanners), 7);
                            } else {
                                poiDataItem = new PoiDataItem(null, null, null, 15);
                            }
                        }
                    }
                }
                // Null or unmatched items still add a fallback item, so the output keeps one entry
                // per input item, except for duplicate posts, which are skipped.
                if (poiDataItem == null) {
                    poiDataItem = new PoiDataItem(null, null, null, 15);
                }
                list2.add(poiDataItem);
            }
        }
        Long awemeCursor = poiMergedListResponse.getAwemeCursor();
        Integer hasMoreAweme = poiMergedListResponse.getHasMoreAweme();
        Long reviewCursor = poiMergedListResponse.getReviewCursor();
        Integer hasMoreReview = poiMergedListResponse.getHasMoreReview();
        LogPbBean logPbBean = new LogPbBean();
        String str = null;
        // The impression id is the log id from the response extra, or null when there is no extra.
        BaseResponse.ServerTimeExtra serverTimeExtra = poiMergedListResponse.extra;
        if (serverTimeExtra != null) {
            str = serverTimeExtra.logid;
        }
        logPbBean.setImprId(str);
        String collectInfo = poiMergedListResponse.getCollectInfo();
        int postBottomBarStyle = poiMergedListResponse.getPostBottomBarStyle();
        poiDetailVideoListModel = new PoiDetailVideoListModel(list2, awemeCursor, hasMoreAweme, reviewCursor, hasMoreReview, logPbBean, collectInfo, postBottomBarStyle);
        return poiDetailVideoListModel;
    }
}
