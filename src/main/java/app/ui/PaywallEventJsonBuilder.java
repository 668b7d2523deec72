/*
 * Builds the JSON sent with paywall data: a collection block, a paywall-info block, and an array
 * of purchase options with prices, plus a separate purchase-source object for event context.
 * buildPaywallJson is the top level; it calls buildPurchaseOptionsJson, which matches each option
 * to localized price strings by list position and calls buildPriceJson for the regular and
 * discounted price. Two helpers hand a URL to the Spark container: one opens a page, the other
 * preloads its template through the resource service. Every method is static. The builders that do
 * not declare JSONException pass it out unchecked through rethrow$.
 */
package app.ui;

import android.content.Context;

import com.bytedance.forest.model.RequestParams;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.service.IResourceServiceX;
import com.ss.android.ugc.aweme.feed.model.SeriesCategory;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.model.PaywallInfoModel;
import com.ss.android.ugc.aweme.model.PriceInfo;
import com.ss.android.ugc.aweme.model.PurchaseOption;
import com.ss.android.ugc.aweme.model.UrlModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.a0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaywallEventJsonBuilder {
    public static final PaywallEventJsonBuilder INSTANCE = new PaywallEventJsonBuilder();

    /**
     * Combines the ids and USD price from priceInfo with three caller-supplied localized strings:
     * amount, currency code and display text. With org.json, putting a null value removes the key,
     * so a missing localized string leaves that key out of the object.
     */
    public static JSONObject buildPriceJson(PriceInfo priceInfo, String str, String str2, String str3) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("iap_id", priceInfo.getIapId());
        jSONObject.put("diamond_id", priceInfo.getDiamondId());
        jSONObject.put("price_in_usd", priceInfo.getPriceInUsd());
        jSONObject.put("local_price_amount", str);
        jSONObject.put("local_currency_code", str2);
        jSONObject.put("local_price_amount_display", str3);
        return jSONObject;
    }

    /**
     * Returns an empty object when the collection id or the sheet params are null.
     * "if_offer_bundle_discount" is "1" only when the collection both has a voucher and allows
     * single-video purchase.
     */
    public static JSONObject buildPurchaseSourceJson(Long l, CollectionDetailModel collectionDetailModel, PaidContentSheetEtParams paidContentSheetEtParams, SourceWay sourceWay) {
        try {
            if (l == null) {
                return new JSONObject();
            }
            long longValue = l.longValue();
            if (paidContentSheetEtParams == null) {
                return new JSONObject();
            }
            String str = "0";
            if (collectionDetailModel != null && collectionDetailModel.getHasVoucher() && collectionDetailModel.getEnableSingleVideoPurchase()) {
                str = "1";
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("enter_from", paidContentSheetEtParams.enterFrom);
            jSONObject.put("collection_id", longValue);
            // Without a collection detail these two values are null, so org.json leaves both keys
            // out.
            jSONObject.put("if_can_unlock_single", collectionDetailModel != null ? Boolean.valueOf(collectionDetailModel.getEnableSingleVideoPurchase()) : null);
            jSONObject.put("if_offer_bundle_discount", str);
            jSONObject.put("is_from_anchor", paidContentSheetEtParams.isFromAnchor);
            jSONObject.put("is_from_bottom_banner", paidContentSheetEtParams.isFromBottomBanner);
            jSONObject.put("is_from_hot_zone", paidContentSheetEtParams.isFromHotZone);
            jSONObject.put("is_partial_purchased", collectionDetailModel != null ? Boolean.valueOf(collectionDetailModel.getHasUserPartialPurchased()) : null);
            SeriesCategory category;
            int ordinal;
            // series_category is the enum's ordinal, so a missing category and the first constant
            // both give 0.
            if (collectionDetailModel != null && (category = collectionDetailModel.getCategory()) != null) {
                ordinal = category.ordinal();
            } else {
                ordinal = 0;
            }
            jSONObject.put("series_category", ordinal);
            String key;
            // A non-null sourceWay argument with a non-null key overrides the sheet's own source
            // way; otherwise the sheet's key is used.
            if (sourceWay == null || (key = sourceWay.getKey()) == null) {
                key = paidContentSheetEtParams.sourceWay.getKey();
            }
            jSONObject.put("source_way", key);
            jSONObject.put("group_id", paidContentSheetEtParams.groupId);
            jSONObject.put("source_group_id", paidContentSheetEtParams.anchorId);
            // Prefer the anchor's video id, then the source's, else empty
            AnchorInfo7 anchorInfo = paidContentSheetEtParams.anchorInfo;
            String anchorVideoId;
            if (anchorInfo == null || (anchorVideoId = anchorInfo.getAnchorVideoId()) == null) {
                SourceInfo3 sourceInfo = paidContentSheetEtParams.sourceInfo;
                if (sourceInfo == null || (anchorVideoId = sourceInfo.getSourceVideoId()) == null) {
                    anchorVideoId = "";
                }
            }
            jSONObject.put("source_video_id", anchorVideoId);
            jSONObject.put("series_enter_entrance", paidContentSheetEtParams.seriesEnterEntrance);
            return jSONObject;
        } catch (Throwable e) {
            // Propagates the original throwable, JSONException included, without wrapping it.
            throw rethrow$(e);
        }
    }

    /**
     * Emits one object per option in list order; i is the zero-based position used to find that
     * option's localized prices.
     */
    public static JSONArray buildPurchaseOptionsJson(List<PurchaseOption> list, List<IndexedPriceInfo> list2) {
        try {
            JSONArray jSONArray = new JSONArray();
            int i = 0;
            for (PurchaseOption purchaseOption : list) {
                int i2 = i + 1;
                // Guards the position counter against wrapping negative after Integer.MAX_VALUE
                // iterations.
                if (i < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                PurchaseOption purchaseOption2 = purchaseOption;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("title", purchaseOption2.getTitle());
                jSONObject.put("num_videos", purchaseOption2.getNumVideos());
                jSONObject.put("purchase_category", purchaseOption2.getPurchaseCategory().getValue());
                String discountedString = purchaseOption2.getDiscountedString();
                // Null discount string, id and hot flag become "", 0 and false, so these keys are
                // always present.
                if (discountedString == null) {
                    discountedString = "";
                }
                jSONObject.put("discount_string", discountedString);
                Long discountId = purchaseOption2.getDiscountId();
                jSONObject.put("discount_id", discountId != null ? discountId.longValue() : 0L);
                Boolean isHot = purchaseOption2.isHot();
                jSONObject.put("is_hot", isHot != null ? isHot.booleanValue() : false);
                jSONObject.put("discount_percentage", purchaseOption2.getDiscountPercentage());
                jSONObject.put("is_best", purchaseOption2.isBest());
                // Linear search for the first entry whose index equals the option's position. For
                // example, the third option (i = 2) takes the entry with index 2, wherever it sits
                // in list2. No match leaves the localized fields null, so those keys drop out of
                // the price objects.
                Iterator<IndexedPriceInfo> it = list2.iterator();
                IndexedPriceInfo indexedPriceInfo = null;
                while (it.hasNext()) {
                    IndexedPriceInfo next = it.next();
                    if (next.index == i) {
                        indexedPriceInfo = next;
                        break;
                    }
                }
                PriceInfo price = purchaseOption2.getPrice();
                // A price object is added only when the option has that price; the discounted one
                // uses the discounted amount and display text but the same currency code.
                if (price != null) {
                    String str2 = indexedPriceInfo != null ? indexedPriceInfo.originalPriceAmount : null;
                    String str3 = indexedPriceInfo != null ? indexedPriceInfo.currencyCode : null;
                    String str4 = indexedPriceInfo != null ? indexedPriceInfo.originalPriceDisplay : null;
                    jSONObject.put("price", buildPriceJson(price, str2, str3, str4));
                }
                PriceInfo discountedPrice = purchaseOption2.getDiscountedPrice();
                if (discountedPrice != null) {
                    jSONObject.put("discounted_price", buildPriceJson(discountedPrice, indexedPriceInfo != null ? indexedPriceInfo.discountedPriceAmount : null, indexedPriceInfo != null ? indexedPriceInfo.currencyCode : null, indexedPriceInfo != null ? indexedPriceInfo.discountedPriceDisplay : null));
                }
                jSONArray.put(jSONObject);
                i = i2;
            }
            return jSONArray;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * collectionDetailModel and list are used without null checks, so both must be non-null; list2
     * is also iterated once per option.
     */
    public static JSONObject buildPaywallJson(long j, CollectionDetailModel collectionDetailModel, List<PurchaseOption> list, List<IndexedPriceInfo> list2, PaywallInfoModel paywallInfoModel, IndexedPriceInfo indexedPriceInfo) {
        try {
            JSONObject jSONObject = new JSONObject();
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("collection_id", j);
            String collectionName = collectionDetailModel.getCollectionName();
            if (collectionName == null) {
                collectionName = "";
            }
            jSONObject2.put("name", collectionName);
            jSONObject2.put("num_watched", collectionDetailModel.getNumWatched());
            jSONObject2.put("num_videos", collectionDetailModel.getCollectionVideoNum());
            jSONObject2.put("has_user_purchased", collectionDetailModel.getHasPurchasedCollection());
            jSONObject2.put("has_user_partial_purchased", collectionDetailModel.getHasUserPartialPurchased());
            jSONObject2.put("enable_single_video_purchase", collectionDetailModel.getEnableSingleVideoPurchase());
            UrlModel collectionCover = collectionDetailModel.getCollectionCover();
            if (collectionCover != null) {
                List<String> urlList = collectionCover.getUrlList();
                if (urlList != null) {
                    // cover_url is added only when the cover has a non-null first URL.
                    String str = (String) ListUtils17.firstOrNull(urlList);
                    if (str != null) {
                        jSONObject2.put("cover_url", str);
                    }
                }
            }
            jSONObject.put("collection", jSONObject2);
            JSONObject jSONObject3 = new JSONObject();
            // paywall_info is an empty object when paywallInfoModel is null.
            if (paywallInfoModel != null) {
                jSONObject3.put("paywall_expr_group", paywallInfoModel.paywallExpGroup);
                // Both panel prices need the single indexedPriceInfo argument: the original price
                // takes its original amount and display text, and the shown price takes its
                // discounted ones.
                if (indexedPriceInfo != null && paywallInfoModel.panelOriPrice != null) {
                    PriceInfo priceInfo = paywallInfoModel.panelOriPrice;
                    jSONObject3.put("panel_ori_price", buildPriceJson(priceInfo, indexedPriceInfo.originalPriceAmount, indexedPriceInfo.currencyCode, indexedPriceInfo.originalPriceDisplay));
                }
                if (indexedPriceInfo != null && paywallInfoModel.panelShowPrice != null) {
                    PriceInfo priceInfo2 = paywallInfoModel.panelShowPrice;
                    jSONObject3.put("panel_show_price", buildPriceJson(priceInfo2, indexedPriceInfo.discountedPriceAmount, indexedPriceInfo.currencyCode, indexedPriceInfo.discountedPriceDisplay));
                }
                jSONObject3.put("after_purchase_toast", paywallInfoModel.afterPurchaseToast);
                jSONObject3.put("after_purchase_redirect_url", paywallInfoModel.afterPurchaseRedirectUrl);
                jSONObject3.put("after_purchase_redirect_type", paywallInfoModel.afterPurchaseRedirectType);
                jSONObject3.put("after_purchase_popup_redirect_url", paywallInfoModel.afterPurchasePopupRedirectUrl);
            }
            jSONObject.put("paywall_info", jSONObject3);
            jSONObject.put("purchase_options", buildPurchaseOptionsJson(list, list2));
            return jSONObject;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public static SparkView openSparkPage(Context context, String str, Map<String, Object> map) {
        // Copies the caller's map into a LinkedHashMap, keeping its iteration order, so later
        // changes to map do not reach the copy given to the context.
        HashMap hashMap = new LinkedHashMap();
        hashMap.putAll(map);
        SparkContext sparkContext = new SparkContext();
        sparkContext.LJJLIIIJL(str);
        sparkContext.usePreload = true;
        sparkContext.LJJLI(hashMap);
        // Builds the view with preload enabled on the context and passes false to build.
        return new SparkLauncher2(context, sparkContext).build(false);
    }

    public static void preloadSpark(String str) {
        // Returns without any work when a0.LJJJ(str) is true.
        if (a0.LJJJ(str)) {
            return;
        }
        SparkContext sparkContext = new SparkContext();
        sparkContext.LJJLIIIJL(str);
        sparkContext.usePreload = true;
        // Requests a memory-cached Lynx template tagged with the new context's container id,
        // resolves its URL, and preloads it only when a resource service is returned.
        RequestParams requestParams = new RequestParams(ResourceType5.LYNX_TEMPLATE);
        requestParams.enableMemoryCache = Boolean.TRUE;
        requestParams.customParams.put("rl_container_uuid", sparkContext.containerId);
        String resourceUrl = LiveSheetCache.buildResourceUrl(null, requestParams, sparkContext.LJIJ());
        IResourceServiceX resourceService = LiveSheetCache.getResourceService(sparkContext, false);
        if (resourceService != null) {
            resourceService.preload(resourceUrl, requestParams, null);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable propagate unchanged; the RuntimeException
        // return type only lets callers write "throw rethrow$(e)".
        throw (T) thrown;
    }
}
