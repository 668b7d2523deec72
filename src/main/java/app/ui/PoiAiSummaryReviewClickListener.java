/*
 * Opens the review image gallery when an AI summary review card is clicked. onEvent logs the
 * event, then follows a chain of checks from the event's anchor view and params down to a review
 * id parsed from the "source" JSON, and any missing link ends the call with no effect. The review
 * is looked up in the plugin's reviewCache and stored there the first time it is seen. That cached
 * model, together with page-level tracking data reached through the plugin's pageHost, fills a
 * route to the reviews preview page, and the route is opened last.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.poi.detail.ai.model.Source;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryAnchorData;
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.reviews.PoiReviewsGalleryActivity;
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.reviews.PoiReviewsGalleryData;
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.reviews.PoiReviewsGalleryMobData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PoiAiSummaryReviewClickListener implements SlashEventListener {

    /**
     * Plugin whose pageHost is read and whose reviewCache is read and filled on each handled
     * event.
     */
    public final PoiAiSummaryPlugin2 state;

    public PoiAiSummaryReviewClickListener(PoiAiSummaryPlugin2 state) {
        this.state = state;
    }

    /**
     * Each early return comes before the route is built, so nothing opens unless the event is a
     * PoiCardViewEvent with an anchor view, a context, params and a parseable source holding a
     * review with an id.
     */
    @Override
    public void onEvent(PoiEvent event) {
        String TAG = "PoiAiSummaryPlugin";
        // Logged before any check, so ignored events still reach the debug log.
        StringBuilder accum = StringBuilderUtils.newBuilder();
        accum.append("click_ai_sub_summary_review, event:");
        accum.append(event);
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD(TAG,
                StringBuilderUtils.build(accum));
        PoiAiSummaryPlugin2 plugin = this.state;

        PoiCardViewEvent cardEvent = event instanceof PoiCardViewEvent ? (PoiCardViewEvent) event : null;
        if (cardEvent == null) {
            return;
        }
        View anchorView = cardEvent.anchorView;
        if (anchorView == null) {
            return;
        }
        Context context = anchorView.getContext();
        if (context == null) {
            return;
        }

        Map<String, String> params = cardEvent.params;
        if (params == null) {
            return;
        }
        // The "source" param carries the review as JSON; null, or text that
        // StringParser.isNotEmpty rejects, ends the call.
        String sourceJson = params.get("source");
        if (sourceJson == null) {
            return;
        }
        if (!StringParser.isNotEmpty(sourceJson)) {
            return;
        }
        // Any Throwable from parsing or from the cast is caught and wrapped in a ResultFailure
        // instead of being thrown on. When ResultCompat.isFailure_impl reports a failure, source
        // becomes null and the call returns.
        Object parsed;
        try {
            parsed = (Source) GsonHelper.fromJson(sourceJson, Source.class);
            ResultCompat.constructor_impl(parsed);
        } catch (Throwable e) {
            parsed = new ResultFailure(e);
            ResultCompat.constructor_impl(parsed);
        }
        Source source = (Source) (ResultCompat.isFailure_impl(parsed) ? null : parsed);
        if (source == null) {
            return;
        }
        PoiReviewsApi.PoiReviewModel review = source.getReview();
        if (review == null) {
            return;
        }
        String reviewId = review.getReviewId();
        if (reviewId == null) {
            return;
        }
        // The cast requires reviewCache to be a LinkedHashMap. The first model stored for an id
        // wins. For example, if a click carrying review A for id r1 is followed by one carrying
        // review B for r1, the gallery images, text, author and statistics come from A, while the
        // image index and bottom description come from the newer source.
        PoiReviewsApi.PoiReviewModel cachedReview = (PoiReviewsApi.PoiReviewModel) ((LinkedHashMap) plugin.reviewCache)
                .get(reviewId);
        if (cachedReview == null) {
            plugin.reviewCache.put(reviewId, source.getReview());
            cachedReview = source.getReview();
        }
        PoiReviewsApi.PoiReviewModel model = cachedReview;
        SlashPageHost slashPageHost = plugin.pageHost;
        ValueHolder27 contextInstance;
        PoiDetailParams detailParams;
        // detailParams is null when there is no host or when createContext returns null, and the
        // tracking values below then fall back to null. The cast requires the context value to be
        // a PoiDetailParams.
        if (slashPageHost != null && (contextInstance = slashPageHost.createContext()) != null) {
            detailParams = (PoiDetailParams) contextInstance.value;
        } else {
            detailParams = null;
        }
        // Collects the first URL of each image's origin image, read with ListProtector.get at
        // index 0. Images that are null or lack an origin image or URL list are skipped. Example:
        // images [one with urls [u1, u2], null, one without an origin image] give [u1].
        ArrayList imageUrls = new ArrayList<>();
        PoiReviewsApi.PoiReviewContentModel content = model.getContent();
        if (content != null) {
            List<PoiReviewsApi.ImageDataModel> images = content.getImages();
            if (images != null) {
                for (PoiReviewsApi.ImageDataModel imageData : images) {
                    UrlModel originImage;
                    List<String> urlList;
                    String urlListFirstPic;
                    if (imageData != null
                            && (originImage = imageData.getOriginImage()) != null
                            && (urlList = originImage.getUrlList()) != null) {
                        urlListFirstPic = ListProtector.get(urlList, 0);
                    } else {
                        urlListFirstPic = null;
                    }
                    if (StringParser.isNotEmpty(urlListFirstPic)) {
                        imageUrls.add(urlListFirstPic);
                    }
                }
            }
        }
        SmartRoute route = SmartRouter.buildRoute(context, "aweme://poi/reviews/preview");
        route.withParam("images", imageUrls);
        route.withParam("index", source.getReviewImageIndex());
        String pageId = PoiReviewsGalleryActivity._pnsPageId;
        // Every image opens from the position and size of the clicked view
        View originView = cardEvent.anchorView;
        ArrayList anchors;
        if (originView == null) {
            anchors = null;
        } else {
            anchors = new ArrayList<>();
            // Example: two URLs with a 300x200 view at screen position (40, 900) give two
            // PoiGalleryAnchorData(300, 200, 40, 900); an empty URL list gives an empty anchor
            // list.
            int[] location = new int[2];
            originView.getLocationOnScreen(location);
            for (Object imageUrl : imageUrls) {
                int width = originView.getWidth();
                int height = originView.getHeight();
                int x = location[0];
                int y = location[1];
                anchors.add(new PoiGalleryAnchorData(width, height, x, y));
            }
        }
        route.withParam("origin_pos", anchors);
        String collectInfo;
        PoiListApi.PoiDetailResponse response;
        if (detailParams != null && (response = detailParams.detailResponse) != null) {
            collectInfo = response.getCollectInfo();
        } else {
            collectInfo = null;
        }
        String logid;
        BaseResponse baseResponse;
        BaseResponse.ServerTimeExtra extra;
        // detailResponse is read here as a BaseResponse, so the log id comes from its extra when
        // both exist.
        if (detailParams != null && (baseResponse = detailParams.detailResponse) != null
                && (extra = baseResponse.extra) != null) {
            logid = extra.logid;
        } else {
            logid = null;
        }
        String fromGroupId;
        PoiDetailPageParams pageParams;
        if (detailParams != null && (pageParams = detailParams.pageParams) != null) {
            fromGroupId = pageParams.getFromGroupId();
        } else {
            fromGroupId = null;
        }
        // Source page and section are fixed strings; collectInfo, logid and fromGroupId may each
        // be null.
        route.withParam("track_params",
                new PoiReviewsGalleryMobData("poi_detail", "highlight", collectInfo, logid, fromGroupId, null));
        // Content, author, ids, statistics and status come from the cached model. bottomDesc comes
        // from this event's source, notFold is Boolean.FALSE, and the argument after notFold is
        // null.
        PoiReviewsApi.PoiReviewUserModel author = model.getAuthor();
        PoiReviewsApi.PoiReviewContentModel reviewContent = model.getContent();
        String modelReviewId = model.getReviewId();
        String poiId = model.getPoiId();
        PoiReviewsApi.PoiReviewStatisticsModel statistics = model.getStatistics();
        Integer reviewSource = model.getSource();
        boolean anonymous = model.isAnonymous();
        PoiReviewsApi.PoiReviewUserStatusModel userStatus = model.getUserStatus();
        String serverParam = model.getServerParam();
        PoiReviewsApi.PoiReviewContentModel textContent = model.getContent();
        String text = textContent != null ? textContent.getText() : null;
        String bottomDesc = source.getBottomDesc();
        Boolean isAnonymous = anonymous;
        Boolean notFold = Boolean.FALSE;
        route.withParam("reviews_info",
                new PoiReviewsGalleryData(reviewContent, author, modelReviewId, poiId, statistics, reviewSource,
                        isAnonymous, userStatus, serverParam, text, notFold, null, bottomDesc));
        // The common tracking params need an ability scope taken from the host fragment. With no
        // host or fragment the scope stays null, and the param is added only when getCommonParams
        // returns non-null.
        AbilityScope abilityScope = null;
        SlashPageHost slashPageHost2 = plugin.pageHost;
        if (slashPageHost2 != null) {
            Fragment fragment = slashPageHost2.getFragment();
            if (fragment != null) {
                abilityScope = AbilityScopeUtils.fromFragment(fragment, null);
            }
        }
        PoiCommonMobParams commonParams = PoiMobParamsUtils.getCommonParams(abilityScope);
        if (commonParams != null) {
            route.withParam("poi_common_mob_params", commonParams);
        }
        route.open();
    }
}
