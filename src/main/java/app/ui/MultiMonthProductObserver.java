/*
 * Applies each new product info to the multi-month fragment and its view model. When products are
 * present, they go to the list adapter with the fragment's price-email flag, the load time is
 * recorded, and an offer message is built if a valid offer exists. The result code then sets the
 * fragment's plan-changed flag. In EU regions that flag also sets the view model's pending room
 * id. Finally, the view model's package detail is updated with the flag, offer state, message,
 * refund info and transaction tips.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.chatroom.api.UpdateTips;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackageMultiMonthFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;
import com.bytedance.android.livesdk.subscribe.model.RefundInfo;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.List;
import java.util.Map;

import webcast.api.sub.OfferInfo;
import webcast.api.sub.TemplateListData;

public final class MultiMonthProductObserver<T> implements Observer {
    public final SubPackageMultiMonthFragment fragment;

    public MultiMonthProductObserver(SubPackageMultiMonthFragment subPackageMultiMonthFragment) {
        this.fragment = subPackageMultiMonthFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null product info, or one with null products, leaves the adapter untouched and treats
        // the offer as absent.
        SubscriptionProductInfo productInfo = (SubscriptionProductInfo) obj;
        boolean planChanged = false;
        List<UpdateTips> list = null;
        List<SubscriptionProductDetailWithTemplateInfo> products;
        boolean z;
        String clientMsg;
        if (productInfo != null && (products = productInfo.products) != null) {
            SubPackageMultiMonthFragment subPackageMultiMonthFragment = this.fragment;
            z = SubscriptionPackageUtils.containsValidOffer(products);
            PackagePageAdapter packagePageAdapter = subPackageMultiMonthFragment.adapter;
            if (packagePageAdapter != null) {
                boolean changePriceEmailEnabled = subPackageMultiMonthFragment.changePriceEmailEnabled;
                // Replaces the adapter's data as a whole and redraws the full list; no per-item
                // change is reported.
                packagePageAdapter.products = products;
                packagePageAdapter.changePriceEmailEnabled = changePriceEmailEnabled;
                packagePageAdapter.notifyDataSetChanged();
            }
            subPackageMultiMonthFragment.lastLoadTime = System.currentTimeMillis();
            OfferInfo offerInfo;
            // Offer text is built only when containsValidOffer passed and getOffer returns an
            // offer; otherwise the message stays null.
            if (z && (offerInfo = SubscriptionPackageUtils.getOffer(products)) != null) {
                clientMsg = OfferTextUtils.buildOfferText(offerInfo, null);
            } else {
                clientMsg = null;
            }
        } else {
            z = false;
            clientMsg = null;
        }
        SubPackageMultiMonthFragment fragment = this.fragment;
        if (productInfo != null) {
            ExtraCallbackData extraData = productInfo.extraData;
            // Result codes 3 and 1 both mark the plan as changed. Any other code, or missing extra
            // data, gives false; for example, code 2 gives false.
            if (extraData == null || extraData.resultCode != 3) {
                ExtraCallbackData extraData2 = productInfo.extraData;
                if (extraData2 != null && extraData2.resultCode == 1) {
                    planChanged = true;
                }
            } else {
                planChanged = true;
            }
        }
        // Written on every update, so a later update without code 1 or 3 resets an earlier true.
        fragment.planChanged = planChanged;
        if (planChanged && fragment.isEuRegion) {
            Map<String, String> map = fragment.params;
            if (map != null) {
                String roomId = map.get("room_id");
                if (roomId != null) {
                    Long parsedRoomId = LiveUtilsKt.parseLongSafely(roomId);
                    if (parsedRoomId != null) {
                        parsedRoomId.longValue();
                    }
                }
            }
            SubPackageMultiMonthFragment fragment2 = this.fragment;
            PackagePageViewModel packagePageViewModel = fragment2.viewModel;
            if (packagePageViewModel != null) {
                // Sets the view model's pending room id from the fragment's subscription config
                // id.
                String id = fragment2.subConfig.id;
                packagePageViewModel.pendingRoomId.setValue(id);
            }
        }
        SubPackageMultiMonthFragment fragment3 = this.fragment;
        PackagePageViewModel packagePageViewModel2 = fragment3.viewModel;
        if (packagePageViewModel2 != null) {
            Boolean planChangedValue = fragment3.planChanged;
            Boolean hasValidOffer = z;
            ExtraCallbackData extraData3;
            TemplateListData templateListData;
            RefundInfo refundInfo;
            // Refund info and tips both come from the template list data inside extra data, not
            // from the products. Tips stay null when any step is missing.
            if (productInfo != null && (extraData3 = productInfo.extraData) != null
                    && (templateListData = extraData3.templateListData) != null) {
                refundInfo = templateListData.refundInfo;
            } else {
                refundInfo = null;
            }
            if (productInfo != null) {
                ExtraCallbackData extraData4 = productInfo.extraData;
                if (extraData4 != null) {
                    TemplateListData templateListData2 = extraData4.templateListData;
                    if (templateListData2 != null) {
                        list = templateListData2.transactionTips;
                    }
                }
            }
            // The flag is read back from the fragment, so it matches the value just written.
            PackagePageViewModel.updatePackageDetail(packagePageViewModel2, null, planChangedValue, null, clientMsg, hasValidOffer,
                    refundInfo, null, null, null, list, 928);
        }
    }
}
