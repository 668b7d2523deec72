/*
 * Reacts to each new PgcSubscriptionProductInfo for the multi-month package fragment. It pushes
 * the product list into the fragment's adapter and derives offer, refund, tips and transition data
 * for the PackagePageViewModel. The products decide whether there is an offer and, when a
 * free-trial offer exists, the offer text. The pgcCallback status decides the fragment's
 * refundFlag, and the callback's template list data supplies refund, tips and transition info. All
 * results end in one updatePackageState call, which reads refundFlag back from the fragment, so
 * the fragment fields must be written before that call.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;
import com.bytedance.android.livesdk.subscribe.model.RefundInfo;
import com.bytedance.android.pgcsdk.subscribe.model.PGCRefundInfo;
import com.bytedance.android.pgcsdk.subscribe.model.PGCSubsTransitionPeriodInfo;
import com.bytedance.android.pgcsdk.subscribe.model.PGCTipsInfo;

import java.util.List;
import java.util.Map;

import webcast.api.pgc_sub.PGCTemplateListData;
import webcast.api.sub.OfferInfo;

public final class MultiMonthDataObserver<T> implements Observer {
    public final SubPackageMultiMonthFragment fragment;

    public MultiMonthDataObserver(SubPackageMultiMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // A null value is tolerated: products, the refund flag and the callback data all fall back
        // to null or false, and updatePackageState still runs with those defaults.
        PgcSubscriptionProductInfo state = (PgcSubscriptionProductInfo) value;
        String offerText = null;
        boolean hasOffer = false;
        List<PGCSubscriptionProductDetailWithTemplateInfo> products = state != null ? state.products : null;
        if (products != null) {
            SubPackageMultiMonthFragment page = fragment;
            // hasOffer stays false when there is no product list, so a null state never yields
            // offer text.
            hasOffer = PgcSubscriptionHelper.hasOfferInList(products);
            PackageAdapter adapter = page.adapter;
            if (adapter != null) {
                // The adapter gets the list and the change-price-email flag together before a full
                // refresh. When the adapter is null the list is not shown, but offer detection
                // still runs.
                boolean changePriceEmail = page.isChangePriceEmail;
                adapter.products = products;
                adapter.changePriceEmail = changePriceEmail;
                adapter.notifyDataSetChanged();
            }
            // Marks when products arrived; PurchaseClickListener subtracts this from the tap time
            // to report how long the page was shown.
            page.pageStartTime = System.currentTimeMillis();
            OfferInfo freeTrialOffer;
            // Offer text is built only when hasOffer is true and a free-trial offer is actually
            // found; otherwise it stays null.
            if (hasOffer && (freeTrialOffer = PgcSubscriptionHelper.findFreeTrialOffer(products)) != null) {
                offerText = PgcOfferTextUtils.buildOfferText(freeTrialOffer, null);
            }
        }

        SubPackageMultiMonthFragment page = fragment;
        boolean refundAvailable = false;
        if (state != null) {
            PgcExtraCallbackData callback = state.pgcCallback;
            // refundAvailable is true only when a callback exists and its status is 3 or 1. For
            // example, status 3 gives true, while status 2 or a missing callback leaves it false.
            if ((callback == null || callback.status != 3) &&
                    (callback == null || callback.status != 1)) {
                // keep false
            } else {
                refundAvailable = true;
            }
        }
        // Written on every change, so a later state without a qualifying status clears a flag that
        // an earlier state set.
        page.refundFlag = refundAvailable;

        // With a qualifying status and isEuRegion set, the view model's secUidLiveData receives
        // the page's secUid.
        if (refundAvailable && fragment.isEuRegion) {
            Map<String, String> extraParams = fragment.extraParams;
            if (extraParams != null) {
                String roomId = extraParams.get("room_id");
                if (roomId != null) {
                    Long roomIdLong = LiveUtilsKt.parseLongSafely(roomId);
                    if (roomIdLong != null) {
                        roomIdLong.longValue();
                    }
                }
            }
            SubPackageMultiMonthFragment page1 = fragment;
            PackagePageViewModel model = page1.packageViewModel;
            if (model != null) {
                String secUid = page1.pageArgs.secUid;
                model.secUidLiveData.setValue(secUid);
            }
        }

        SubPackageMultiMonthFragment page1 = fragment;
        PgcExtraCallbackData callback;
        // productItems comes from preCheckAllowPath and is reset to null whenever the callback is
        // absent. PurchaseClickListener passes it on to fetchProductDetail.
        page1.productItems = state != null && (callback = state.pgcCallback) != null
                ? callback.preCheckAllowPath
                : null;

        PackagePageViewModel model = page1.packageViewModel;
        if (model != null) {
            // Reads back the refundFlag written above, so the value sent matches the fragment
            // field.
            Boolean refundFlag = page1.refundFlag;
            Boolean hasOffer2 = hasOffer;
            String offerTextVal = offerText;
            RefundInfo refundPayload = null;
            PgcExtraCallbackData callback2;
            PGCTemplateListData templateListData;
            // The refund info is copied field by field into a RefundInfo. It stays null unless the
            // callback, its template list data and its refundInfo are all present.
            if (state != null && (callback2 = state.pgcCallback) != null && (templateListData = callback2.templateListData) != null) {
                PGCRefundInfo rawRefund = templateListData.refundInfo;
                if (rawRefund != null) {
                    RefundInfo copy = new RefundInfo();
                    copy.showExtensionRefundInstructions = rawRefund.showExtensionRefundInstructions;
                    copy.eligibleForExtensionRefund = rawRefund.eligibleForExtensionRefund;
                    refundPayload = copy;
                }
            }
            PGCSubsTransitionPeriodInfo transitionInfo = null;
            PgcExtraCallbackData callback3;
            PGCTemplateListData templateListData2;
            // Tips and transition info come from the same template list data and are null under
            // the same missing-data conditions.
            PGCTipsInfo tipsInfo = (state != null && (callback3 = state.pgcCallback) != null && (templateListData2 = callback3.templateListData) != null)
                    ? templateListData2.pgcTipsInfo
                    : null;
            PgcExtraCallbackData callback4;
            PGCTemplateListData templateListData3;
            if (state != null && (callback4 = state.pgcCallback) != null && (templateListData3 = callback4.templateListData) != null) {
                transitionInfo = templateListData3.transitionPeriodInfo;
            }

            // Nothing is sent when packageViewModel is null, but the fragment fields above are
            // still updated.
            PackagePageViewModel.updatePackageState(
                    model,
                    null,
                    refundFlag,
                    null,
                    offerTextVal,
                    hasOffer2,
                    refundPayload,
                    null,
                    null,
                    null,
                    tipsInfo,
                    transitionInfo,
                    928);
        }
    }
}
