/*
 * Callback run with an action and the latest PackageState; it feeds the scrollable package assem
 * and its view model. When the state is blocked, it shows the list, stamps the source data's
 * update time, and looks up packages under the template key to build offer text. It then checks
 * the callback result type, which in the EU region triggers a room status query. Finally it pushes
 * the flags, offer text, refund info and transaction tips into the view model in one updateState
 * call.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.UpdateTips;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.ScrollablePackageContentAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;
import com.bytedance.android.livesdk.subscribe.model.RefundInfo;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.sub.OfferInfo;

public final class PackageStateHandler extends Lambda implements Function2<Object, PackageState, Unit> {
    public final ScrollablePackageContentAssem assem;

    public PackageStateHandler(ScrollablePackageContentAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public Unit invoke(Object action, PackageState state) {
        PackageState current = state;
        String offerText = null;
        boolean isPurchased = false;
        // The flag first holds isBlocked and is overwritten further down, so only the result-type
        // check reaches updateState.
        boolean hasTemplateInfo = current != null && current.isBlocked();
        if (hasTemplateInfo) {
            PackageListView view = this.assem.packageList;
            if (view != null) {
                LiveUtilsKt.setVisible(view);
            }
            Map<String, List<SubscriptionProductDetailWithTemplateInfo>> map = current != null ? current.productMap : null;
            String str = current != null ? current.templateKey : null;
            // A null map or a key with no entry yields a null list, which is still passed to
            // containsValidOffer.
            List<SubscriptionProductDetailWithTemplateInfo> packages = map != null ? map.get(str) : null;
            isPurchased = SubscriptionPackageUtils.containsValidOffer(packages);
            PackagePageState packagePageState = this.assem.getSourceData();
            if (packagePageState != null) {
                // The timestamp is written to the source data object, which is shared with the
                // assem.
                packagePageState.lastUpdateTime = System.currentTimeMillis();
            }
            if (isPurchased) {
                // Offer text is built only when a valid offer was found. Otherwise offerText stays
                // null and becomes "" below.
                OfferInfo offer = SubscriptionPackageUtils.getOffer(packages);
                if (offer != null) {
                    offerText = OfferTextUtils.buildOfferText(offer, null);
                }
            }
        }
        // True only for callback result types 1 and 3. Any other type, or a missing callback,
        // gives false.
        hasTemplateInfo = (current != null && current.callback != null && current.callback.resultType == 3) || (current != null && current.callback != null && current.callback.resultType == 1);
        if (hasTemplateInfo && this.assem.isEuRegion) {
            PackagePageState sourceData = this.assem.getSourceData();
            Map<String, String> extraParams = sourceData != null ? sourceData.extraParams : null;
            String roomId = extraParams != null ? extraParams.get("room_id") : null;
            if (roomId != null) {
                Long parsedRoomId = LiveUtilsKt.parseLongSafely(roomId);
                if (parsedRoomId != null) {
                    parsedRoomId.longValue();
                }
            }
            SubPackagePageAssemVM vm = this.assem.getVm48();
            PackagePageState packagePageState2 = this.assem.getSourceData();
            SubscriptionPageConfig pageInfo;
            String str2;
            // Falls back to an empty secUid when the source data, its pageInfo or the secUid is
            // null. The query is then still sent.
            if (packagePageState2 == null || (pageInfo = packagePageState2.pageInfo) == null || (str2 = pageInfo.secUid) == null) {
                str2 = "";
            }
            // The view model is handed to ResetStateLauncher as the completion handler of the room
            // status query.
            vm.roomStatusFetcher.queryRoomStatus(str2, new ResetStateLauncher(vm));
        }
        SubPackagePageAssemVM vm2 = this.assem.getVm48();
        Boolean valueOf = Boolean.valueOf(hasTemplateInfo);
        String offerDescription = offerText != null ? offerText : "";
        Boolean valueOf3 = Boolean.valueOf(isPurchased);
        // Refund info and tips stay null when any link of current.callback.templateListData is
        // missing.
        RefundInfo refundInfo = (current == null || current.callback == null || current.callback.templateListData == null) ? null : current.callback.templateListData.refundInfo;
        List<UpdateTips> list = (current == null || current.callback == null || current.callback.templateListData == null) ? null : current.callback.templateListData.transactionTips;
        SubPackagePageAssemVM.updateState$default(vm2, valueOf, null, offerDescription, valueOf3, refundInfo, null, null, null, list, 933);
        return Unit.INSTANCE;
    }
}
