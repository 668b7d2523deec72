/*
 * Handles the photo search bridge call. It resolves an Android context from the bridge view and
 * fails with code -1000 when the network is down. Otherwise it copies the bridge parameters into
 * business, log, tools and PDP enter-param objects plus copied maps, and, when extra holds "btm",
 * attaches a jump-source token built from "btm" and "bcm". It then opens photo search through
 * IPhotoSearchService and reports success. If no context can be found it returns without calling
 * the completion block at all.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.ISearchService;
import com.ss.android.ugc.aweme.vision.IPhotoSearchService;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchLogEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchPdpEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchToolsEnterParams;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Map;

public final class OpenPhotoSearchHandler extends PhotoSearchMethod {

    @Override
    public final void handle(PhotoSearchParams photoSearchParams, CompletionBlock<PhotoSearchResult> completionBlock, BridgeContext bridgeContext) {
        // The view may be absent when IBridgeSdkContext is null, so every later use of it is
        // null-guarded.
        View savedView = IBridgeSdkContext != null ? IBridgeSdkContext.getView() : null;
        ViewParent parent = savedView != null ? savedView.getParent() : null;
        ViewParent parent2 = parent != null ? parent.getParent() : null;
        // Prefer the context of the view two levels up, fall back to the bridge view's own
        Context context = parent2 instanceof View ? ((View) parent2).getContext() : null;
        // Falls back to the bridge view's own context; if that is also missing the method returns
        // silently and the caller never gets onSuccess or onFailure.
        if (context == null) {
            if (savedView == null) {
                return;
            }
            context = savedView.getContext();
            if (context == null) {
                return;
            }
        }
        // When offline, the string k19 is shown through Pintu only if a view exists, but the
        // failure callback fires either way, with a result model tagged by the container ID.
        if (!ECHostUiUtils.isNetworkAvailable(context)) {
            if (savedView != null) {
                Pintu pintu = new Pintu(savedView);
                pintu.setText(R.string.k19);
                pintu.show();
            }
            completionBlock.onFailure(-1000, "no network", (PhotoSearchResult) ModelFactory.create(PhotoSearchResult.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null));
            return;
        }
        Map<String, Object> extra = photoSearchParams.getExtra();
        // btm stays null when missing, which later decides whether a token is built; bcm is kept
        // as the raw object and only turned into a string at that point.
        Object btmValue = extra != null ? extra.get("btm") : null;
        String btm = btmValue != null ? btmValue.toString() : null;
        Map<String, Object> extra2 = photoSearchParams.getExtra();
        Object bcm = extra2 != null ? extra2.get("bcm") : null;
        String enterFrom = photoSearchParams.getEnterFrom();
        String enterMethod = photoSearchParams.getEnterMethod();
        String trafficSourceList = photoSearchParams.getTrafficSourceList();
        String photoSearchPreviousPage = photoSearchParams.getPhotoSearchPreviousPage();
        String photoSearchPreviousSearchType = photoSearchParams.getPhotoSearchPreviousSearchType();
        // rootEnterFromType is a required parameter; intValue() on a null Number would throw here.
        int rootEnterFromType = photoSearchParams.getRootEnterFromType().intValue();
        // The latest search ID comes from the search service, not from the bridge parameters.
        String latestSearchId = ServiceManager.get().getService(ISearchService.class).getLatestSearchId();
        String previousPage = photoSearchParams.getPreviousPage();
        String attachProducts = photoSearchParams.getAttachProducts();
        // Business params: most slots are fixed to null, empty strings or 0 alongside the "mall"
        // and "tiktok_mall_photo_search" constants, and the last slot gets the current time in
        // milliseconds as a string.
        PhotoSearchBusinessEnterParams photoSearchBusinessEnterParams = new PhotoSearchBusinessEnterParams(enterFrom, enterMethod, trafficSourceList, null, "", 0, "", "", attachProducts, photoSearchPreviousPage, photoSearchPreviousSearchType, "mall", latestSearchId, "", "", "tiktok_mall_photo_search", null, null, null, rootEnterFromType, null, previousPage, null, null, null, null, null, String.valueOf(System.currentTimeMillis()));
        String searchEntrance = photoSearchParams.getSearchEntrance();
        String sourcePageName = photoSearchParams.getSourcePageName();
        String photoSearchTypeDetail = photoSearchParams.getPhotoSearchTypeDetail();
        String enterFromSecond = photoSearchParams.getEnterFromSecond();
        // The same enterFromSecond value fills two adjacent slots of the log params.
        String enterFromSecond2 = photoSearchParams.getEnterFromSecond();
        String photoSearchModule = photoSearchParams.getPhotoSearchModule();
        PhotoSearchLogEnterParams photoSearchLogEnterParams = new PhotoSearchLogEnterParams(searchEntrance, sourcePageName, "photo_search", photoSearchTypeDetail, enterFromSecond, enterFromSecond2, photoSearchModule, null, null, null, null, null, null);
        String imageUrl = photoSearchParams.getImageUrl();
        // Without a direct imageUrl, the "image_url" entry of photoProductInfo is used; if both
        // are missing the tools params get a null URL.
        if (imageUrl == null) {
            Map<String, Object> photoProductInfo = photoSearchParams.getPhotoProductInfo();
            Object imageUrlValue = photoProductInfo != null ? photoProductInfo.get("image_url") : null;
            imageUrl = imageUrlValue != null ? imageUrlValue.toString() : null;
        }
        // A second clock read, so it can differ by a few milliseconds from the time string in the
        // business params.
        Long timestamp = Long.valueOf(System.currentTimeMillis());
        String enterMethod2 = photoSearchParams.getEnterMethod();
        PhotoSearchToolsEnterParams photoSearchToolsEnterParams = new PhotoSearchToolsEnterParams(imageUrl, timestamp, enterMethod2, null, null, null, null);
        String rawPhotoSource = photoSearchParams.getRawPhotoSource();
        Map<String, Object> photoSearchExtra = photoSearchParams.getPhotoSearchExtra();
        // Unlike btm, String.valueOf turns a missing map or key into the text "null"; for example,
        // with no photoSearchExtra, productId is "null", not null.
        String productId = String.valueOf(photoSearchExtra != null ? photoSearchExtra.get("product_id") : null);
        String trackId = photoSearchParams.getTrackId();
        PhotoSearchPdpEnterParams photoSearchPdpEnterParams = new PhotoSearchPdpEnterParams(null, null, rawPhotoSource, productId, trackId, null, null);
        Map<String, Object> photoSearchExtra2 = photoSearchParams.getPhotoSearchExtra();
        // Shallow copies, so the enter params do not hold the bridge's own map instances; each
        // stays null when its source map is absent.
        HashMap hashMap = photoSearchExtra2 != null ? new HashMap(photoSearchExtra2) : null;
        Map<String, Object> photoProductInfo2 = photoSearchParams.getPhotoProductInfo();
        HashMap hashMap2 = photoProductInfo2 != null ? new HashMap(photoProductInfo2) : null;
        Map<String, Object> extra3 = photoSearchParams.getExtra();
        Object pageFeatureValue = extra3 != null ? extra3.get("ecPageFeatureParams") : null;
        String ecPageFeatureParams = pageFeatureValue != null ? pageFeatureValue.toString() : null;
        Map<String, Object> extra4 = photoSearchParams.getExtra();
        // As with productId, an absent ecSearchCommonParams entry reaches parseMap as the text
        // "null".
        HashMap<String, Object> ecSearchCommonParams = ECJsonUtils1.parseMap(String.valueOf(extra4 != null ? extra4.get("ecSearchCommonParams") : null));
        PhotoSearchEnterParams photoSearchEnterParams = new PhotoSearchEnterParams(photoSearchBusinessEnterParams, photoSearchLogEnterParams, photoSearchToolsEnterParams, photoSearchPdpEnterParams, hashMap, hashMap2, null, ecSearchCommonParams, ecPageFeatureParams);
        // The token is set on the business params after construction but before openPhotoSearch,
        // so the opened page receives it; with no btm the source token is never set.
        if (btm != null) {
            BtmSDK btmSdk = BtmSDK.INSTANCE;
            PageFinder pageFinder = PageFinder.via(IBridgeSdkContext != null ? IBridgeSdkContext.getView() : null);
            // If bcm is absent this passes the text "null" to the BCM parser.
            String bcmJson = String.valueOf(bcm);
            String createJumpSourceBtmToken = btmSdk.createJumpSourceBtmToken(btm, pageFinder, BcmParamsFactory.fromJsonString(bcmJson));
            PhotoSearchBusinessEnterParams businessParams = photoSearchEnterParams.getBusinessParams();
            if (businessParams != null) {
                businessParams.setSourceBtmToken(createJumpSourceBtmToken);
            }
        }
        ServiceManager.get().getService(IPhotoSearchService.class).openPhotoSearch(context, photoSearchEnterParams, null, null, null);
        // Success is reported as soon as openPhotoSearch returns, without waiting for any outcome
        // of the search itself.
        completionBlock.onSuccess((PhotoSearchResult) ModelFactory.create(PhotoSearchResult.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null), "");
    }
}
