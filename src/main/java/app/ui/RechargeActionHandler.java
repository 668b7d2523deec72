/*
 * Turns recharge listener events into RechargeViewModel state changes: three events mark a
 * submitted KYC footer as pending, confirm consumes the stored pendingArgs to start a recharge,
 * and close and a successful gift selection clear them. pendingArgs must be set on the view model
 * before onConfirmRecharge for anything to start.
 */
package app.ui;

import com.bytedance.android.live.wallet.viewmodel.recharge.component.incentive.KycIncentiveFooterViewModel;
import com.bytedance.android.live.walletnew.RechargeViewModel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

/**
 * Reacts to recharge listener events on behalf of the recharge view model.
 */
public final class RechargeActionHandler implements RechargeListener {

    public final RechargeCallback3 callback;
    public final RechargeViewModel viewModel;

    public RechargeActionHandler(RechargeViewModel viewModel, RechargeCallback3 callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onFooterShown() {
        KycIncentiveFooterViewModel kycVm = viewModel.getKycIncentiveViewModel();
        // Only a footer already marked submitted gets submitPending; a missing footer view model
        // or an unsubmitted one is left alone.
        if (kycVm != null && kycVm.isSubmitted) {
            kycVm.submitPending = true;
        }
    }

    @Override
    public void onRecommendationRequested() {
        viewModel.requestRecommendation(true);
    }

    @Override
    public void onCloseKyc() {
        KycIncentiveFooterViewModel kycVm = viewModel.getKycIncentiveViewModel();
        if (kycVm != null && kycVm.isSubmitted) {
            kycVm.submitPending = true;
        }
        viewModel.pendingArgs = null;
    }

    @Override
    public void onConfirmRecharge() {
        KycIncentiveFooterViewModel kycVm = viewModel.getKycIncentiveViewModel();
        if (kycVm != null && kycVm.isSubmitted) {
            kycVm.submitPending = true;
        }
        RechargeViewModel vm = viewModel;
        DoRechargeArguments args = vm.pendingArgs;
        // With no stored arguments, confirm does nothing beyond the KYC flag.
        if (args != null) {
            String trackingJson = GsonProtectorUtils.toJson(
                    OutreachGsonHolder.gson,
                    vm.buildTrackingData(false));
            trackingJson.toString();
            vm.startRecharge(args, null, null, trackingJson);
            // Cleared after starting so a repeated confirm cannot start the same recharge twice.
            vm.pendingArgs = null;
        }
    }

    @Override
    public void onCancelRecharge() {
    }

    @Override
    public void onGiftSelected(String giftId) {
        Long parsedId = LiveUtilsKt.parseLongSafely(giftId);
        // A null parse result becomes 0, and an id of 0 returns before any request is built,
        // leaving pendingArgs untouched.
        long id = parsedId != null ? parsedId : 0L;
        if (Long.valueOf(id).equals(0L)) {
            return;
        }
        GiftSendRequest request = new GiftSendRequest();
        request.giftId = id;
        request.source = GiftPanelSource2.DEFAULT;
        request.fromSelf = true;
        request.entrySource = "jsb";
        request.isAnonymous = false;
        RechargeCallback3 cb = callback;
        if (cb != null) {
            // The optional callback runs before the request is posted on the event bus.
            cb.beforeSend();
        }
        EventBus10.get().post(request);
        viewModel.pendingArgs = null;
    }
}
