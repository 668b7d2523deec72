/*
 * Turns photo search enter params and an image model into a PhotoSearchData request. buildRequest
 * picks the search source and an optional local file path, creates the data object and resolves
 * the entrance config from the root enter-from type. It then hands over the business TOS image URL
 * as the keyword. fillRequest overwrites the paging, count, logging, session, extras and feature
 * fields. When the entrance config enables force intervention, createForceInterveneCards supplies
 * a single card. Null enter params are tolerated throughout and give empty or null fields, and
 * checked exceptions are rethrown unchanged.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.ecommerce.search.vision.entrance.PhotoSearchEntranceConfig;
import com.ss.android.ugc.aweme.ecommerce.search.vision.repo.PhotoSearchForceInterveneCard;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchLogEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchToolsEnterParams;
import com.ss.android.ugc.effectmanager.common.utils.JsonExtKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PhotoSearchRequestFiller {

    public static final int DEFAULT_VALUE = 0;

    /**
     * enterParams may be null; then the search source and keyword become empty strings, and there
     * is no local path and no entrance config.
     */
    public static PhotoSearchData buildRequest(PhotoSearchEnterParams enterParams, PhotoSearchImageModel photoSearch) {
        String searchSource = "";
        if (enterParams != null) {
            PhotoSearchToolsEnterParams toolsParams = enterParams.getToolsParams();
            // Search source precedence is the tools params' search source, then the business enter
            // method, then the empty string.
            if (toolsParams == null || (searchSource = toolsParams.getSearchSource()) == null) {
                PhotoSearchBusinessEnterParams businessParams = enterParams.getBusinessParams();
                if (businessParams == null || (searchSource = businessParams.getEnterMethod()) == null) {
                    searchSource = "";
                }
            }
        }

        // the local file is only used when entering from "find similar" on a product page
        String localFilePath = null;
        PhotoSearchBusinessEnterParams rootBusinessParams;
        PhotoSearchToolsEnterParams localToolsParams;
        // Even when the entry matches, the tools params may still supply a null local file path.
        if (enterParams != null && (rootBusinessParams = enterParams.getBusinessParams()) != null
                && rootBusinessParams.getRootEnterFromType() == EntranceSource.PDP_FIND_SIMILAR.getValue()
                && (localToolsParams = enterParams.getToolsParams()) != null) {
            localFilePath = localToolsParams.getLocalFilePath();
        }

        // Only the search source, image model and local file path are set here; every other slot
        // starts null and is filled by fillRequest.
        PhotoSearchData photoSearchData = new PhotoSearchData(null, searchSource, null, null, null, null, null, null, null, null, null, null, null, null, null, photoSearch, localFilePath, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        PhotoSearchEntranceConfig entranceConfig = null;
        PhotoSearchBusinessEnterParams businessParams2;
        // Without business params the config stays null, which turns off force intervention and
        // leaves photo_search_type unset in the default extras.
        if (enterParams != null && (businessParams2 = enterParams.getBusinessParams()) != null) {
            entranceConfig = EntranceConfigResolver.resolve(businessParams2.getRootEnterFromType());
        }

        String str = null;
        if (enterParams != null) {
            PhotoSearchBusinessEnterParams businessParams3 = enterParams.getBusinessParams();
            if (businessParams3 != null) {
                // The business TOS image URL becomes the request keyword; fillRequest replaces
                // null with the empty string.
                str = businessParams3.getTosImageUrl();
            }
        }

        fillRequest(photoSearchData, enterParams, entranceConfig, str);
        return photoSearchData;
    }

    /**
     * photoSearchData must be non-null; every field below is overwritten on each call, except
     * product info, which is only set when present.
     */
    public static void fillRequest(PhotoSearchData photoSearchData, PhotoSearchEnterParams enterParams, PhotoSearchEntranceConfig entranceConfig, String str) {
        try {
            PhotoSearchBusinessEnterParams businessParams;
            // The cursor always restarts at 0.
            photoSearchData.setCursor(0L);
            PhotoSearchBusinessEnterParams businessParams2;
            // An entry from the compare-price result fixes the count at 10; every other entry
            // reads the result count setting.
            boolean isComparePrice = enterParams != null && (businessParams2 = enterParams.getBusinessParams()) != null && businessParams2.getRootEnterFromType() == EntranceSource.COMPARE_PRICE_RESULT.getValue();

            int resultCount;
            if (isComparePrice) {
                resultCount = 10;
            } else {
                // falls back to 6 when the setting can't be read
                Object countResult;
                try {
                    countResult = SettingsManager.getPrimaryProvider().getInt(31744, 6, "ec_search_photo_result_count", true);
                    ResultCompat.constructor_impl(countResult);
                } catch (Throwable e) {
                    countResult = new ResultFailure(e);
                    ResultCompat.constructor_impl(countResult);
                }
                // A thrown read leaves a ResultFailure, which selects 6; for example, a failing
                // settings provider gives count 6.
                resultCount = ((Number) (ResultCompat.isFailure_impl(countResult) ? Integer.valueOf(6) : countResult)).intValue();
            }
            photoSearchData.setCount(resultCount);

            String enterFrom = "";
            if (enterParams != null) {
                PhotoSearchLogEnterParams logParams = enterParams.getLogParams();
                // Enter-from precedence is the log params' search entrance, then the business
                // enter-from, then the empty string.
                if (logParams == null || (enterFrom = logParams.getSearchEntrance()) == null) {
                    PhotoSearchBusinessEnterParams businessParams3 = enterParams.getBusinessParams();
                    if (businessParams3 == null || (enterFrom = businessParams3.getEnterFrom()) == null) {
                        enterFrom = "";
                    }
                }
            }
            photoSearchData.setEnterFrom(enterFrom);
            String sourceParam = null;
            if (enterParams != null && (businessParams = enterParams.getBusinessParams()) != null) {
                sourceParam = businessParams.getSource();
            }
            photoSearchData.setSource(sourceParam);

            PhotoSearchBusinessEnterParams businessParams4;
            String trafficSource = "";
            // The trafficSource assignment only runs when business params exist; a null list
            // there, or missing params, leaves the empty string.
            if (enterParams != null && (businessParams4 = enterParams.getBusinessParams()) != null && (trafficSource = businessParams4.getTrafficSourceList()) == null) {
                trafficSource = "";
            }
            // Items of the parsed JSON array are joined with commas, for example ["feed","mall"]
            // becomes "feed,mall"; a null array or list leaves an empty string.
            JSONArray jsonArray = JsonArrayParser.parse(trafficSource);
            List<Object> trafficList;
            String joinedTrafficSource = "";
            if (jsonArray != null && (trafficList = JsonExtKt.toList(jsonArray)) != null) {
                for (Object trafficItem : trafficList) {
                    String trafficStr = trafficItem.toString();
                    joinedTrafficSource = joinedTrafficSource.length() == 0 ? trafficStr : StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(joinedTrafficSource).append(',').append(trafficStr));
                }
            }
            photoSearchData.setTrafficSourceList(joinedTrafficSource);

            if (str == null) {
                str = "";
            }
            photoSearchData.setKeyword(str);
            // Correct type 1 and hot search 0 are fixed for every request.
            photoSearchData.setCorrectType(1);
            photoSearchData.setHotSearch(0);

            String latestSearchId;
            PhotoSearchBusinessEnterParams businessParams5;
            // This and the following business fields are copied as they are, becoming null when
            // the enter params or business params are missing.
            if (enterParams == null || (businessParams5 = enterParams.getBusinessParams()) == null || (latestSearchId = businessParams5.getLatestSearchId()) == null) {
                latestSearchId = null;
            }
            photoSearchData.setLastSearchId(latestSearchId);

            String searchContext;
            PhotoSearchBusinessEnterParams businessParams6;
            if (enterParams == null || (businessParams6 = enterParams.getBusinessParams()) == null || (searchContext = businessParams6.getSearchContext()) == null) {
                searchContext = null;
            }
            photoSearchData.setSearchContext(searchContext);

            String attachProducts;
            PhotoSearchBusinessEnterParams businessParams7;
            if (enterParams == null || (businessParams7 = enterParams.getBusinessParams()) == null || (attachProducts = businessParams7.getAttachProducts()) == null) {
                attachProducts = null;
            }
            photoSearchData.setAttachProducts(attachProducts);

            String searchChannel;
            PhotoSearchBusinessEnterParams businessParams8;
            if (enterParams == null || (businessParams8 = enterParams.getBusinessParams()) == null || (searchChannel = businessParams8.getSearchChannel()) == null) {
                searchChannel = null;
            }
            photoSearchData.setSearchChannel(searchChannel);

            Integer shieldVal = 0;
            // The recall shield is 0 when the config enables force intervention; otherwise it
            // comes from the business params and may be null.
            if (entranceConfig == null || !entranceConfig.enableForceIntervene) {
                PhotoSearchBusinessEnterParams businessParams10;
                if (enterParams == null || (businessParams10 = enterParams.getBusinessParams()) == null) {
                    shieldVal = null;
                } else {
                    shieldVal = businessParams10.getRecallShield();
                }
            }
            photoSearchData.setRecallShield(shieldVal);

            String searchSessionId;
            PhotoSearchBusinessEnterParams businessParams9 = enterParams != null ? enterParams.getBusinessParams() : null;
            if (businessParams9 == null || (searchSessionId = businessParams9.getSearchSessionId()) == null) {
                searchSessionId = null;
            }
            photoSearchData.setSearchSessionId(searchSessionId);

            String ecSearchSessionId;
            PhotoSearchBusinessEnterParams businessParams11;
            if (enterParams == null || (businessParams11 = enterParams.getBusinessParams()) == null || (ecSearchSessionId = businessParams11.getEcSearchSessionId()) == null) {
                ecSearchSessionId = null;
            }
            photoSearchData.setEcSearchSessionId(ecSearchSessionId);

            Long endToEndId;
            PhotoSearchBusinessEnterParams businessParams12 = enterParams != null ? enterParams.getBusinessParams() : null;
            if (businessParams12 == null || (endToEndId = businessParams12.getEndToEndSessionId()) == null) {
                endToEndId = null;
            }
            // The possibly null business end-to-end id is passed to the shared session cache, and
            // its returned string is what gets stored.
            String sessionId = SearchSessionCache.resolveEndToEndSession(SearchSessionCache.instance, endToEndId, false, 6);
            photoSearchData.setEndToEndSearchSessionId(sessionId);

            String imageKey;
            if (enterParams == null || (imageKey = enterParams.getImageKey()) == null) imageKey = null;
            photoSearchData.setImageKey(imageKey);

            String extraParams = null;
            HashMap<String, Object> extras = enterParams != null ? enterParams.getPhotoSearchExtra() : null;
            // Existing extras are serialized with the outreach Gson; otherwise a default object
            // carries only photo_search_type.
            if (extras != null) {
                extraParams = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, extras);
            }
            if (extraParams == null) {
                JSONObject defaultExtras = new JSONObject();
                // JSONObject.put with a null value removes the key, so without a config the
                // default object has no entries.
                defaultExtras.put("photo_search_type", entranceConfig != null ? Integer.valueOf(entranceConfig.searchType) : null);
                extraParams = JsonObjectUtils.toJsonString(defaultExtras);
            }
            photoSearchData.setPhotoSearchExtra(extraParams);

            // This is null unless the config enables force intervention and extras are present.
            photoSearchData.setForceInterveneCard(createForceInterveneCards(enterParams, entranceConfig));
            photoSearchData.setApiVersion("2;2;2");
            photoSearchData.setUserRtActs(ActionUtils.getUserRtActs(null));

            Map passThroughParams = EcSearchParamUtils.getPassThroughParams(enterParams, "photo_search_api_params");
            // The pass-through map is stored in its Map.toString form, not as JSON.
            photoSearchData.setPassThroughParams(passThroughParams != null ? passThroughParams.toString() : null);

            if (enterParams != null) {
                HashMap<String, Object> productInfo = enterParams.getProductInfo();
                if (productInfo != null) {
                    // Product info is serialized through a Gson tree only when present; otherwise
                    // the field keeps its earlier value.
                    photoSearchData.setPhotoProductInfo(GsonProtectorUtils.toJsonTree(GsonProvider.getParser(), productInfo).toString());
                }
            }

            String ef2 = null;
            if (enterParams != null) {
                PhotoSearchLogEnterParams logParams = enterParams.getLogParams();
                if (logParams != null) ef2 = logParams.getEnterFromSecond();
            }
            photoSearchData.setEnterFromSecond(ef2);

            Integer rootEnterFromType = null;
            PhotoSearchBusinessEnterParams businessParams13 = enterParams != null ? enterParams.getBusinessParams() : null;
            if (businessParams13 != null) rootEnterFromType = businessParams13.getRootEnterFromType();

            photoSearchData.setRootEnterFromType(rootEnterFromType);
            photoSearchData.setEcPageFeatureParams(enterParams != null ? enterParams.getEcPageFeatureParams() : null);
        } catch (Throwable e) {
            // Checked exceptions, such as JSONException from building the default extras, escape
            // unwrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns null unless the config enables force intervention and both the enter params and
     * their extras exist. Missing ids become empty strings. The card type is 3 when a live id is
     * set, otherwise 2 when a video id is set, otherwise 1; for example, live "" and video "v9"
     * give type 2. The list always holds exactly one card.
     */
    public static List createForceInterveneCards(PhotoSearchEnterParams enterParams, PhotoSearchEntranceConfig entranceConfig) {
        boolean run = entranceConfig != null && entranceConfig.enableForceIntervene;
        if (!run) return null;
        if (enterParams == null) return null;
        HashMap<String, Object> extras = enterParams.getPhotoSearchExtra();
        if (extras == null) return null;

        Object productIdValue = extras.get("product_id");
        String productId;
        if (productIdValue == null || (productId = productIdValue.toString()) == null) productId = "";

        Object userIdValue = extras.get("user_id");
        String userId;
        if (userIdValue == null || (userId = userIdValue.toString()) == null) userId = "";

        Object liveIdValue = extras.get("live_id");
        String liveId;
        if (liveIdValue == null || (liveId = liveIdValue.toString()) == null) liveId = "";

        Object videoIdValue = extras.get("video_id");
        String videoId;
        if (videoIdValue == null || (videoId = videoIdValue.toString()) == null) videoId = "";

        int interveneType = liveId.length() > 0 ? 3 : videoId.length() > 0 ? 2 : 1;
        return ListUtils.asList(new PhotoSearchForceInterveneCard[]{new PhotoSearchForceInterveneCard(productId, interveneType, 1, liveId, videoId, userId)});
    }

    // rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
