/*
 * Two-argument state listener for the scrollable package content. It ignores its first argument
 * and, from each PackagePageState2, refreshes the list, derives offer and refund data, and pushes
 * them into the page's SubPackagePageAssemVM. Product data is read only once the state reports
 * isLoaded, and the products used are those under selectedKey in productMap. A pgcCallback status
 * of 3 or 1 marks refund-relevant state; together with isEuRegion, that status also reloads page
 * data by secUid. Every invocation closes with one updateState call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.ScrollablePackageContentAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;
import com.bytedance.android.livesdk.subscribe.model.RefundInfo;
import com.bytedance.android.pgcsdk.subscribe.model.PGCRefundInfo;
import com.bytedance.android.pgcsdk.subscribe.model.PGCTipsInfo;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import webcast.api.pgc_sub.PGCTemplateListData;
import webcast.api.sub.OfferInfo;

public final class PackageStateUpdater extends Lambda implements Function2 {
    public final ScrollablePackageContentAssem assem;

    public PackageStateUpdater(ScrollablePackageContentAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object unused, Object value) {
        PackagePageState2 state = (PackagePageState2) value;
        boolean hasData = false;
        // hasData is true only for a non-null, loaded state. A state that is not loaded skips list
        // visibility, offer detection and the load timestamp.
        if (state != null && state.isLoaded()) {
            hasData = true;
        }

        String offerText = null;
        // hasOffer starts equal to hasData, so it is false when not loaded, and is recomputed from
        // the product list once loaded.
        boolean hasOffer = hasData;
        if (hasData) {
            MultiTypeListView listView = assem.listView;
            if (listView != null) {
                LiveUtilsKt.setVisible(listView);
            }
            Map<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap;
            // When there is no productMap or no entry for selectedKey, products is null and is
            // passed to hasOfferInList as such.
            List<PGCSubscriptionProductDetailWithTemplateInfo> products = (state != null && (productMap = state.productMap) != null)
                    ? productMap.get(state.selectedKey)
                    : null;
            hasOffer = PgcSubscriptionHelper.hasOfferInList(products);
            PackageUiState uiState = assem.getDefaultSource();
            if (uiState != null) {
                // Records on the default source when loaded data arrived.
                uiState.loadTime = System.currentTimeMillis();
            }
            OfferInfo freeTrialOffer;
            // Offer text exists only when an offer was detected and a free-trial offer is found.
            if (hasOffer && (freeTrialOffer = PgcSubscriptionHelper.findFreeTrialOffer(products)) != null) {
                offerText = PgcOfferTextUtils.buildOfferText(freeTrialOffer, null);
            }
        }

        boolean needsRefresh = false;
        if (state != null) {
            PgcExtraCallbackData callback = state.pgcCallback;
            // needsRefresh is true when the callback is present with status 3 or 1. For example,
            // status 1 gives true, while status 2 or no callback gives false.
            if ((callback == null || callback.status != 3) &&
                    (callback == null || callback.status != 1)) {
                // keep false
            } else {
                needsRefresh = true;
            }
        }
        if (needsRefresh) {
            ScrollablePackageContentAssem content = assem;
            // The reload below runs only when both needsRefresh and isEuRegion are true.
            if (content.isEuRegion) {
                PackageUiState uiState = content.getDefaultSource();
                Map<String, String> extraParams;
                if (uiState != null && (extraParams = uiState.extraParams) != null) {
                    String roomId = extraParams.get("room_id");
                    if (roomId != null) {
                        Long roomIdLong = LiveUtilsKt.parseLongSafely(roomId);
                        if (roomIdLong != null) {
                            roomIdLong.longValue();
                        }
                    }
                }
                SubPackagePageAssemVM pageVm = assem.getVm32();
                PackageUiState pageState = assem.getDefaultSource();
                String pkgSecUid = "";

                // pkgSecUid stays empty when there is no default source or page info, and is set
                // to empty when the page info's secUid is null, so load never receives null.
                PackageDetail pageDetail = pageState != null ? pageState.pageInfo : null;
                if (pageDetail != null && (pkgSecUid = pageDetail.secUid) == null) {
                    pkgSecUid = "";
                }

                pageVm.pageDataHolder.load(pkgSecUid, new PackageStateCallback(pageVm));
            }
        }

        SubPackagePageAssemVM pageVm = assem.getVm32();
        Boolean refundArg = needsRefresh;
        // The offer text sent is never null: missing offer text becomes an empty string.
        String offerArg = offerText != null ? offerText : "";
        Boolean offerArg2 = hasOffer;
        PgcExtraCallbackData callback2;
        PGCTemplateListData templateListData;
        // Refund info is copied into a RefundInfo only when the callback, its template list data
        // and its refundInfo all exist; otherwise null is sent.
        PGCRefundInfo rawRefund = (state != null && (callback2 = state.pgcCallback) != null && (templateListData = callback2.templateListData) != null)
                ? templateListData.refundInfo
                : null;
        RefundInfo refundPayload = null;
        if (rawRefund != null) {
            RefundInfo copy = new RefundInfo();
            copy.showExtensionRefundInstructions = rawRefund.showExtensionRefundInstructions;
            copy.eligibleForExtensionRefund = rawRefund.eligibleForExtensionRefund;
            refundPayload = copy;
        }

        PGCTipsInfo tipsInfo = null;
        PgcExtraCallbackData callback3;
        PGCTemplateListData templateListData2;
        if (state != null && (callback3 = state.pgcCallback) != null && (templateListData2 = callback3.templateListData) != null) {
            tipsInfo = templateListData2.pgcTipsInfo;
        }

        // Runs on every invocation, loaded or not. A state that is not loaded still pushes its
        // refund flag, an empty offer text and hasOffer false.
        SubPackagePageAssemVM.updateState(
                pageVm,
                refundArg,
                null,
                offerArg,
                offerArg2,
                refundPayload,
                null,
                null,
                null,
                tipsInfo,
                2981);

        return Unit.INSTANCE;
    }
}
