/*
 * Turns purchase-panel callbacks into analytics events, using the context held in a
 * SeriesPurchaseETParams and a mini-drama flag that are fixed at construction.
 * onPurchaseOptionsLoaded stores the loaded option list and builds the inherited etInfo.
 * onPurchaseOptionSelected stores the chosen option. onShow and onPurchaseConfirmation later read
 * both of these to fill in price, SKU count and discount fields, so calling them before a load or
 * a selection reports those fields as null or "0". Each event goes to a static
 * CollectionEventReporter method, and the mini-drama flag decides which selection event is sent
 * and whether the options-show event is sent at all.
 */
package app.ui;

import com.ss.android.ugc.aweme.components.purchaseoption.PricePacket;
import com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionWithPrice;
import com.ss.android.ugc.aweme.feed.model.SeriesCategory;
import com.ss.android.ugc.aweme.minidrama.common.component.api.MiniDramaCacheService;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.model.PriceInfo;
import com.ss.android.ugc.aweme.payment.ETInfo;
import com.ss.android.ugc.aweme.payment.IapInfo;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.a0;

public final class PurchaseReporter extends PurchaseListener2 {
    /**
     * Written only by onPurchaseOptionsLoaded; onShow reads it to work out whether any loaded
     * option carries a discount, and treats null or empty as no discount.
     */
    public List<PurchaseOptionWithPrice> purchaseOptions;
    /**
     * Written by onPurchaseOptionSelected and read by onShow and onPurchaseConfirmation; it stays
     * null until a selection arrives, and those events then report null prices and SKU counts.
     */
    public PurchaseOptionWithPrice selectedOption;
    /**
     * Public and mutable; onShow hands it to every dispatch listener, but only when it has been
     * set by the time onShow runs.
     */
    public ExposureListener exposureListener;
    /**
     * Context copied into every event; its nullable parts (collectionDetail, sourceWay,
     * anchorInfo) are null-checked at each use.
     */
    public final SeriesPurchaseETParams etParams;
    /**
     * When true, selection reporting takes the mini-drama path and no options-show event is sent.
     */
    public final boolean isMiniDrama;
    /**
     * Starts with one PaymentTracker4 from the constructor; onShow iterates it to bind the
     * exposure listener.
     */
    public final List<PurchaseDispatchListener> dispatchListeners;

    @Override
    public final HashMap<String, Object> getPaymentExtraParams(IapInfo iapInfo) {
        // Builds the extra parameters attached to a payment for the given IapInfo; a fresh map is
        // returned on every call.
        HashMap<String, Object> hashMap = new HashMap<>();
        CollectionDetailModel collectionDetailModel = this.etParams.collectionDetail;
        SeriesCategory category;
        // Sends the enum ordinal of the collection's category, or 0 when there is no collection
        // detail or no category, so a missing category and the first constant both send 0.
        hashMap.put("series_category", Integer.valueOf((collectionDetailModel == null || (category = collectionDetailModel.getCategory()) == null) ? 0 : category.ordinal()));
        // one_step_payment is 0 when the a0 check on iapPayload returns true and 1 otherwise;
        // iapInfo itself must be non-null or this line throws.
        if (a0.LJJJ(iapInfo.iapPayload)) {
            hashMap.put("one_step_payment", 0);
        } else {
            hashMap.put("one_step_payment", 1);
        }
        return hashMap;
    }

    @Override
    public final void onPurchaseConfirmation(boolean z, PaymentResultInfo resultInfo) {
        PricePacket pricePacket;
        String priceInUsd;
        CollectionEventReporter collectionEventReporter = CollectionEventReporter.INSTANCE;
        SeriesPurchaseETParams seriesPurchaseETParams = this.etParams;
        String str2 = seriesPurchaseETParams.enterFrom;
        boolean z2 = seriesPurchaseETParams.isAutoShow;
        boolean z3 = seriesPurchaseETParams.isFromSeriesPage;
        // Wraps the result's error code, message and detail in a PaymentError, or passes null when
        // no result info was given.
        PaymentError paymentError = resultInfo != null
                ? new PaymentError(resultInfo.errorCode, resultInfo.errorMessage, resultInfo.errorDetail, null) : null;
        SourceWay sourceWay = this.etParams.sourceWay;
        String key = sourceWay != null ? sourceWay.getKey() : null;
        SeriesPurchaseETParams seriesPurchaseETParams2 = this.etParams;
        long j = seriesPurchaseETParams2.watchDuration;
        CollectionDetailModel collectionDetailModel = seriesPurchaseETParams2.collectionDetail;
        // The cast requires the account service to be an AccountUserServiceImpl; any other
        // implementation makes it throw ClassCastException.
        String curUserId = ((AccountUserServiceImpl) BuildHelper.getAccountService()).getCurUserId();
        SeriesPurchaseETParams seriesPurchaseETParams3 = this.etParams;
        String str6 = seriesPurchaseETParams3.groupId;
        AnchorInfo anchorInfo = seriesPurchaseETParams3.anchorInfo;
        String str7 = null;
        String anchorVideoId = anchorInfo != null ? anchorInfo.getAnchorVideoId() : null;
        AnchorInfo anchorInfo2 = this.etParams.anchorInfo;
        if (anchorInfo2 != null) {
            str7 = anchorInfo2.getAnchorGroupId();
        }
        SeriesPurchaseETParams seriesPurchaseETParams4 = this.etParams;
        int i = seriesPurchaseETParams4.purchaseCount;
        // Flags a multi-item purchase: a purchaseCount of 3 is sent as 1, while 1 or 0 is sent as
        // 0.
        boolean z4 = i > 1;
        boolean z5 = seriesPurchaseETParams4.isBatchPurchase;
        // Prefer the discounted price, fall back to the original one
        PurchaseOptionWithPrice purchaseOptionWithPrice = this.selectedOption;
        // The short-circuit chain keeps the discounted USD price only when the option, its
        // discounted packet and that packet's price are all non-null; otherwise it retries with
        // the original packet, and it ends up null when there is no selection.
        if (purchaseOptionWithPrice == null || (pricePacket = purchaseOptionWithPrice.discountedPrice) == null || (priceInUsd = pricePacket.getPriceInUsd()) == null) {
            PurchaseOptionWithPrice purchaseOptionWithPrice2 = this.selectedOption;
            priceInUsd = (purchaseOptionWithPrice2 == null || (pricePacket = purchaseOptionWithPrice2.originalPrice) == null) ? null : pricePacket.getPriceInUsd();
        }
        PurchaseOptionWithPrice purchaseOptionWithPrice3 = this.selectedOption;
        List<String> list;
        // SKU count of the selected option, boxed so that a missing option or SKU list is sent as
        // null rather than 0.
        Integer valueOf = (purchaseOptionWithPrice3 == null || (list = purchaseOptionWithPrice3.skuIds) == null) ? null : Integer.valueOf(list.size());
        SeriesPurchaseETParams seriesPurchaseETParams5 = this.etParams;
        Boolean bool = seriesPurchaseETParams5.isFirstPurchase;
        Integer num = seriesPurchaseETParams5.episodeNumber;
        String str8 = seriesPurchaseETParams5.enterMethod;
        boolean z6 = this.isMiniDrama;
        CollectionDetailModel collectionDetailModel2 = seriesPurchaseETParams5.collectionDetail;
        // "1" only when there is a collection detail that both has a voucher and allows
        // single-video purchase.
        String singleVideoPurchase = (collectionDetailModel2 != null && collectionDetailModel2.getHasVoucher() && this.etParams.collectionDetail.getEnableSingleVideoPurchase()) ? "1" : "0";
        PurchaseOptionWithPrice purchaseOptionWithPrice4 = this.selectedOption;
        // Unlike onShow, this event has just one discount flag, and it describes only the selected
        // option.
        String hasDiscount = (purchaseOptionWithPrice4 == null || purchaseOptionWithPrice4.discountedPrice == null) ? "0" : "1";
        String title = null;
        String discountedPriceInUsd = null;
        if (purchaseOptionWithPrice4 != null) {
            title = purchaseOptionWithPrice4.title;
            PricePacket discountedPrice = purchaseOptionWithPrice4.discountedPrice;
            if (discountedPrice != null) {
                discountedPriceInUsd = discountedPrice.getPriceInUsd();
            }
        }
        CollectionDetailModel collectionDetailModel3 = this.etParams.collectionDetail;
        SeriesCategory category = collectionDetailModel3 != null ? collectionDetailModel3.getCategory() : null;
        SeriesPurchaseETParams seriesPurchaseETParams6 = this.etParams;
        // The confirmation event carries the caller's flag z and the error built above; the two
        // trailing integers are passed through unchanged.
        CollectionEventReporter.reportPurchaseEvent(collectionEventReporter, "collection_in_app_purchase_confirmation", str2, null, null, null, str8, z2, z, paymentError, null, key, j, curUserId, null, null, null, num, "mobile", collectionDetailModel, null, str6, anchorVideoId, str7, i, z4 ? 1 : 0, null, z5, priceInUsd, valueOf, bool, z6, z3, false, null, singleVideoPurchase, hasDiscount, title, discountedPriceInUsd, null, category, null, seriesPurchaseETParams6.isPaywall, seriesPurchaseETParams6.anchorInfo, null, null, seriesPurchaseETParams6.isTrial, null, seriesPurchaseETParams6.sourceInfo, seriesPurchaseETParams6.requestId, null, 202491164, 1231386);
    }

    @Override
    public final void onShow() {
        String key;
        PricePacket pricePacket;
        String priceInUsd;
        String priceInUsd2;
        // The exposure listener is re-bound on every show, so a listener set after construction
        // still reaches each dispatch listener.
        for (PurchaseDispatchListener listener : this.dispatchListeners) {
            ExposureListener exposureListener = this.exposureListener;
            if (exposureListener != null) {
                listener.bindExposureListener(exposureListener);
            }
        }
        CollectionEventReporter collectionEventReporter = CollectionEventReporter.INSTANCE;
        SeriesPurchaseETParams seriesPurchaseETParams = this.etParams;
        String str3 = seriesPurchaseETParams.enterFrom;
        boolean z = seriesPurchaseETParams.isAutoShow;
        boolean z2 = seriesPurchaseETParams.isFromSeriesPage;
        CollectionDetailModel collectionDetailModel = seriesPurchaseETParams.collectionDetail;
        String curUserId = ((AccountUserServiceImpl) BuildHelper.getAccountService()).getCurUserId();
        SourceWay sourceWay = this.etParams.sourceWay;
        // Unlike the other events, a missing source way is sent here as an empty string rather
        // than null.
        if (sourceWay == null || (key = sourceWay.getKey()) == null) {
            key = "";
        }
        int i = this.etParams.purchaseCount;
        PurchaseOptionWithPrice purchaseOptionWithPrice = this.selectedOption;
        // Same discounted-then-original fallback as in onPurchaseConfirmation; with no selection,
        // priceInUsd is null.
        if (purchaseOptionWithPrice == null || (pricePacket = purchaseOptionWithPrice.discountedPrice) == null || (priceInUsd = pricePacket.getPriceInUsd()) == null) {
            PurchaseOptionWithPrice purchaseOptionWithPrice2 = this.selectedOption;
            priceInUsd = (purchaseOptionWithPrice2 == null || (pricePacket = purchaseOptionWithPrice2.originalPrice) == null) ? null : pricePacket.getPriceInUsd();
        }
        PurchaseOptionWithPrice purchaseOptionWithPrice3 = this.selectedOption;
        List<String> skuIds;
        Integer valueOf = (purchaseOptionWithPrice3 == null || (skuIds = purchaseOptionWithPrice3.skuIds) == null) ? null : Integer.valueOf(skuIds.size());
        SeriesPurchaseETParams seriesPurchaseETParams2 = this.etParams;
        Boolean bool = seriesPurchaseETParams2.isFirstPurchase;
        Integer num = seriesPurchaseETParams2.episodeNumber;
        String str5 = seriesPurchaseETParams2.enterMethod;
        boolean z3 = this.isMiniDrama;
        CollectionDetailModel collectionDetailModel2 = seriesPurchaseETParams2.collectionDetail;
        SeriesCategory category = collectionDetailModel2 != null ? collectionDetailModel2.getCategory() : null;
        boolean z4 = this.etParams.isPaywall;
        AnchorInfo anchorInfo = this.etParams.anchorInfo;
        PricePacket pricePacket2;
        PurchaseOptionWithPrice purchaseOptionWithPrice4 = this.selectedOption;
        // Repeats the fallback on its own, so priceInUsd2 always equals priceInUsd.
        if (purchaseOptionWithPrice4 == null || (pricePacket2 = purchaseOptionWithPrice4.discountedPrice) == null || (priceInUsd2 = pricePacket2.getPriceInUsd()) == null) {
            PurchaseOptionWithPrice purchaseOptionWithPrice5 = this.selectedOption;
            priceInUsd2 = (purchaseOptionWithPrice5 == null || (pricePacket2 = purchaseOptionWithPrice5.originalPrice) == null) ? null : pricePacket2.getPriceInUsd();
        }
        PurchaseOptionWithPrice purchaseOptionWithPrice6 = this.selectedOption;
        String str6 = purchaseOptionWithPrice6 != null ? purchaseOptionWithPrice6.title : null;
        // "1" when any of the loaded options has a discount
        boolean z5 = false;
        List<PurchaseOptionWithPrice> list = this.purchaseOptions;
        // Stops at the first discounted option; a null or empty list leaves the flag false, so the
        // event sends "0".
        if (list != null && !list.isEmpty()) {
            for (PurchaseOptionWithPrice option : list) {
                if (option.discountedPrice != null) {
                    z5 = true;
                    break;
                }
            }
        }
        // Catalogue-level flag: with options [A discounted, B not] and B selected, str7 is "1"
        // while str2 below is "0".
        String str7 = z5 ? "1" : "0";
        PurchaseOptionWithPrice purchaseOptionWithPrice7 = this.selectedOption;
        // Selection-level flag: "1" only when a selected option exists and has a discounted price.
        String str2 = (purchaseOptionWithPrice7 == null || purchaseOptionWithPrice7.discountedPrice == null) ? "0" : "1";
        SeriesPurchaseETParams seriesPurchaseETParams3 = this.etParams;
        // The show event has no error, result or payment data; those slots are null or false.
        CollectionEventReporter.reportPurchaseEvent(collectionEventReporter, "show_collection_in_app_purchase", str3, null, null, null, str5, z, null, null, null, key, null, curUserId, null, null, null, num, null, collectionDetailModel, null, null, null, null, i, null, null, false, priceInUsd, valueOf, bool, z3, z2, false, null, str7, str2, str6, priceInUsd2, null, category, null, z4, anchorInfo, null, null, seriesPurchaseETParams3.isTrial, null, null, seriesPurchaseETParams3.requestId, null, 519423900, 1493530);
    }

    @Override
    public final void onPurchaseOptionSelected(PurchaseOptionWithPrice option) {
        // The option is stored before branching, so the later show and confirmation events see it
        // on both paths.
        this.selectedOption = option;
        String key = null;
        // Outside mini-drama, the event is built from the option itself, so option, its SKU list
        // and, when no discounted price is available, its original price must all be non-null.
        if (!this.isMiniDrama) {
            SeriesPurchaseETParams seriesPurchaseETParams = this.etParams;
            CollectionDetailModel collectionDetailModel = seriesPurchaseETParams.collectionDetail;
            boolean z = seriesPurchaseETParams.isAutoShow;
            String str = seriesPurchaseETParams.enterFrom;
            int size = option.skuIds.size();
            PricePacket pricePacket = option.discountedPrice;
            String priceInUsd;
            // Falls back to the original price both when there is no discounted packet and when
            // the packet has no USD price.
            if (pricePacket == null || (priceInUsd = pricePacket.getPriceInUsd()) == null) {
                priceInUsd = option.originalPrice.getPriceInUsd();
            }
            SourceWay sourceWay = this.etParams.sourceWay;
            if (sourceWay != null) {
                key = sourceWay.getKey();
            }
            SeriesPurchaseETParams seriesPurchaseETParams2 = this.etParams;
            Integer num = seriesPurchaseETParams2.episodeNumber;
            Boolean bool = seriesPurchaseETParams2.isFirstPurchase;
            String str2 = seriesPurchaseETParams2.enterMethod;
            boolean z2 = this.isMiniDrama;
            PricePacket pricePacket2 = option.discountedPrice;
            String hasDiscount = pricePacket2 != null ? "1" : "0";
            String str4 = option.title;
            // Unlike priceInUsd, this falls back only when the packet is absent: a discounted
            // packet with a null USD price makes priceInUsd2 null while priceInUsd takes the
            // original price.
            String priceInUsd2 = pricePacket2 != null ? pricePacket2.getPriceInUsd() : option.originalPrice.getPriceInUsd();
            SeriesPurchaseETParams seriesPurchaseETParams3 = this.etParams;
            String str5 = seriesPurchaseETParams3.enterMethod;
            boolean z4 = seriesPurchaseETParams3.isPaywall;
            boolean z5 = seriesPurchaseETParams3.isFromSeriesPage;
            Boolean bool2 = seriesPurchaseETParams3.isTrial;
            AnchorInfo anchorInfo = seriesPurchaseETParams3.anchorInfo;
            Boolean bool3 = seriesPurchaseETParams3.isAdUnlockEnabled;
            Boolean bool4 = seriesPurchaseETParams3.isCoinsEnabled;
            String str6 = seriesPurchaseETParams3.previousPage;
            String str7 = seriesPurchaseETParams3.requestId;
            CollectionEventReporter.reportPurchaseOptionSelected(collectionDetailModel, z, str, Integer.valueOf(size), priceInUsd, key, bool, num, str2, z2, hasDiscount, hasDiscount, str4, priceInUsd2, str5, z4, z5, bool2, anchorInfo, bool3, bool4, str6, str7, null);
            return;
        }
        // The mini-drama path ignores the option's fields entirely and reports collection-level
        // data instead; every value below is null when collectionDetail is null.
        CollectionDetailModel collectionDetailModel2 = this.etParams.collectionDetail;
        User collectionCreator;
        String uid = (collectionDetailModel2 == null || (collectionCreator = collectionDetailModel2.getCollectionCreator()) == null) ? null : collectionCreator.getUid();
        CollectionDetailModel collectionDetailModel3 = this.etParams.collectionDetail;
        Long valueOf = collectionDetailModel3 != null ? Long.valueOf(collectionDetailModel3.getCollectionId()) : null;
        CollectionDetailModel collectionDetailModel4 = this.etParams.collectionDetail;
        PriceInfo priceInfo;
        // The price here is the collection's own USD price from its PriceInfo, not the selected
        // option's price.
        String priceInUsd2 = (collectionDetailModel4 == null || (priceInfo = collectionDetailModel4.getPriceInfo()) == null) ? null : priceInfo.getPriceInUsd();
        CollectionDetailModel collectionDetailModel5 = this.etParams.collectionDetail;
        Integer valueOf2 = collectionDetailModel5 != null ? Integer.valueOf(collectionDetailModel5.getCollectionVideoNum()) : null;
        CollectionDetailModel collectionDetailModel6 = this.etParams.collectionDetail;
        Float valueOf3 = collectionDetailModel6 != null ? Float.valueOf(collectionDetailModel6.getCollectionRating()) : null;
        CollectionDetailModel collectionDetailModel7 = this.etParams.collectionDetail;
        Long valueOf4 = collectionDetailModel7 != null ? Long.valueOf(collectionDetailModel7.getCollectionTotalDuration()) : null;
        // Purchase history comes from the mini-drama cache; it stays null when the service, the
        // cached series or its flag is absent.
        MiniDramaCacheService cacheService = MiniDramaCacheServiceProvider.get();
        Boolean valueOf5 = null;
        if (cacheService != null) {
            CollectionDetailModel collectionDetailModel8 = this.etParams.collectionDetail;
            // A null collection ID is still passed to the cache lookup when there is no collection
            // detail.
            MiniDramaSeriesCache seriesCache = cacheService.getSeriesCache(collectionDetailModel8 != null ? Long.valueOf(collectionDetailModel8.getCollectionId()) : null);
            if (seriesCache != null) {
                valueOf5 = seriesCache.getHasPurchased();
            }
        }
        Boolean bool5 = this.etParams.isAutoShow;
        Boolean bool6 = this.etParams.isFromSeriesPage;
        SeriesPurchaseETParams seriesPurchaseETParams4 = this.etParams;
        Boolean bool7 = seriesPurchaseETParams4.isTrial;
        Boolean bool8 = seriesPurchaseETParams4.isPaywall;
        String str8 = seriesPurchaseETParams4.enterFrom;
        SourceWay sourceWay2 = seriesPurchaseETParams4.sourceWay;
        String sourceKey = sourceWay2 != null ? sourceWay2.getKey() : null;
        CollectionDetailModel collectionDetailModel9 = this.etParams.collectionDetail;
        SeriesCategory category = collectionDetailModel9 != null ? collectionDetailModel9.getCategory() : null;
        SeriesPurchaseETParams seriesPurchaseETParams5 = this.etParams;
        Boolean bool9 = seriesPurchaseETParams5.isFirstPurchase;
        AnchorInfo anchorInfo2 = seriesPurchaseETParams5.anchorInfo;
        Boolean bool10 = seriesPurchaseETParams5.isAdUnlockEnabled;
        Boolean bool11 = seriesPurchaseETParams5.isCoinsEnabled;
        String str9 = seriesPurchaseETParams5.previousPage;
        String str10 = seriesPurchaseETParams5.requestId;
        SourceInfo sourceInfo = seriesPurchaseETParams5.sourceInfo;
        CollectionEventReporter.reportMiniDramaPurchaseOptionSelected(uid, valueOf, priceInUsd2, valueOf2, valueOf3, valueOf4, valueOf5, bool5, bool6, bool7, bool8, str8, null, null, sourceKey, category, bool9, anchorInfo2, bool10, bool11, str9, str10, sourceInfo);
    }

    @Override
    public final void onPurchaseResult(long j, boolean z, String str) {
        SeriesPurchaseETParams seriesPurchaseETParams = this.etParams;
        String str2 = seriesPurchaseETParams.enterFrom;
        CollectionDetailModel collectionDetailModel = seriesPurchaseETParams.collectionDetail;
        // String.valueOf of a null Long gives the text "null", so with no collection detail the ID
        // is sent as "null" rather than omitted.
        CollectionEventReporter.reportPurchaseResult(j, z, str2, String.valueOf(collectionDetailModel != null ? Long.valueOf(collectionDetailModel.getCollectionId()) : null), str, false);
    }

    @Override
    public final void onPurchaseOptionsLoaded(List<PurchaseOptionWithPrice> list) {
        // Stores the list for onShow's any-discount check; the same reference is kept, not a copy.
        this.purchaseOptions = list;
        SeriesPurchaseETParams params = this.etParams;
        AnchorInfo anchor = params.anchorInfo;
        AnchorInfo anchor1 = this.etParams.anchorInfo;
        AnchorInfo anchor2 = this.etParams.anchorInfo;
        AnchorInfo anchor3 = this.etParams.anchorInfo;
        // Rebuilds the inherited etInfo on every load from the source way, entry point and anchor
        // fields, with a null anchor giving null for all four anchor values; this runs on both the
        // mini-drama and the regular path.
        this.etInfo = new ETInfo(params.sourceWay, params.enterFrom,
                anchor != null ? anchor.getAnchorGroupId() : null,
                anchor1 != null ? anchor1.getAnchorAuthorId() : null,
                anchor2 != null ? anchor2.getAnchorVideoId() : null,
                anchor3 != null ? anchor3.getAnchorType() : null);
        // The options-show event is sent only outside mini-drama.
        if (!this.isMiniDrama) {
            SeriesPurchaseETParams seriesPurchaseETParams = this.etParams;
            CollectionDetailModel collectionDetailModel = seriesPurchaseETParams.collectionDetail;
            Boolean bool = seriesPurchaseETParams.isAutoShow;
            Boolean bool1 = this.etParams.isFromSeriesPage;
            Boolean bool2 = this.etParams.isTrial;
            Boolean bool3 = this.etParams.isPaywall;
            String str = this.etParams.enterFrom;
            SourceWay sourceWay = this.etParams.sourceWay;
            String key = sourceWay != null ? sourceWay.getKey() : null;
            SeriesPurchaseETParams seriesPurchaseETParams2 = this.etParams;
            Integer num = seriesPurchaseETParams2.episodeNumber;
            Boolean bool4 = seriesPurchaseETParams2.isFirstPurchase;
            String str2 = seriesPurchaseETParams2.enterMethod;
            // "1" when any of the options has a discount
            boolean z3 = false;
            // Iterating requires a non-null list here, or the for-each throws; the flag turns true
            // at the first option with a discounted price.
            for (PurchaseOptionWithPrice option : list) {
                if (option.discountedPrice != null) {
                    z3 = true;
                    break;
                }
            }
            String str3 = z3 ? "1" : "0";
            CollectionDetailModel collectionDetailModel2 = this.etParams.collectionDetail;
            SeriesCategory category = collectionDetailModel2 != null ? collectionDetailModel2.getCategory() : null;
            SeriesPurchaseETParams seriesPurchaseETParams3 = this.etParams;
            AnchorInfo anchorInfo = seriesPurchaseETParams3.anchorInfo;
            Boolean bool5 = seriesPurchaseETParams3.isAdUnlockEnabled;
            Boolean bool6 = seriesPurchaseETParams3.isCoinsEnabled;
            String str4 = seriesPurchaseETParams3.previousPage;
            SourceInfo sourceInfo = seriesPurchaseETParams3.sourceInfo;
            String str5 = seriesPurchaseETParams3.requestId;
            // "half" is passed as a fixed value for every options-show event sent from this class.
            CollectionEventReporter.reportPurchaseOptionsShow(collectionDetailModel, bool, bool1, bool2, bool3, str, key, num, bool4, str2, str3, category, anchorInfo, bool5, bool6, str4, sourceInfo, str5, "half");
        }
    }

    /**
     * Stores the context and the mode flag, then seeds the dispatch list with a single
     * PaymentTracker4 that onShow will later bind to the exposure listener.
     */
    public PurchaseReporter(SeriesPurchaseETParams cg, boolean z) {
        this.etParams = cg;
        this.isMiniDrama = z;
        this.dispatchListeners = new ArrayList<>();
        this.dispatchListeners.add(new PaymentTracker4());
    }
}
