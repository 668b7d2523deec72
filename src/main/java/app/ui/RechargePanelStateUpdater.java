/*
 * Function that takes the previous panel body state and returns a copy holding the new item list,
 * recharge info and diamonds, logging tracking as a side effect. invoke builds the copy first and
 * then reports a panel-shown event through the view model's tracker. It also reports a banner
 * event only when the UI state marks the refresh as coming from KYC and the copied params are not
 * loading. The six fields are final and set at construction, so every call works from the same
 * inputs.
 */
package app.ui;

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel;
import com.bytedance.android.livesdk.wallet.Diamond;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tracking.TrackingEventV3Data;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class RechargePanelStateUpdater extends LambdaBase implements Function1 {
    public final WalletFullPackageResult state;
    public final AudioStateInfo params;
    public final WalletClientDiamond diamond;
    public final WalletClientDiamond previousDiamond;
    public final RechargePanelBodyViewModel model;
    public final WalletPanelBodyParams bodyParams;

    @Override
    public final Object invoke(Object obj) {
        WalletRechargePanelBodyState previousState = (WalletRechargePanelBodyState) obj;

        // The package result's item list seeds a new state holder that replaces the previous one
        // in the copy.
        StateHolder8 defaultStateHolder = new StateHolder8(this.state.rechargeItemList);
        // Copies the captured params, taking in the package result's recharge info and both
        // captured diamonds.
        AudioStateInfo paramsCopy = AudioStateInfo.copy(this.params, null, false, false, this.state.rechargeInfo, null, null, false, false,
                null, false, null, null, this.diamond, this.previousDiamond, null, false, null, 118773);
        // Builds the returned state from previousState with the new holder and params.
        WalletRechargePanelBodyState copiedState = WalletRechargePanelBodyState.copy(previousState, defaultStateHolder, paramsCopy, null, null, 12);

        RechargePanelBodyViewModel rpbvm = this.model;
        WalletClientDiamond currentDiamond = this.diamond;
        WalletClientDiamond lastDiamond = this.previousDiamond;
        WalletPanelBodyParams currentBodyParams = this.bodyParams;
        WalletFullPackageResult itemViewData = this.state;
        AudioStateInfo currentParams = this.params;

        RechargeTracker2 rechargeTracker = rpbvm.LLILLL;
        WalletPanelBodyParams panelParams = rpbvm.RF2();
        // Direct-recharge status for the panel-shown event is read from the new copy, not from the
        // captured params.
        boolean isDirect = copiedState.params.isDirectRecharge();
        TrackingEventV3Data trackData = rpbvm.SF2(false);
        // Null tracking data yields a null param map instead of failing.
        Map<String, String> trackParams = trackData != null ? trackData.LIZ() : null;
        rechargeTracker.trackPanelShown(panelParams, false, currentDiamond, lastDiamond, isDirect, trackParams, false);

        // The KYC check reads the live UI state value, which may be null; a null state gives a
        // null flag to isTrue.
        RechargeUiState uiState = currentBodyParams.stateHolder.uiState.getValue();
        Boolean isRefreshFromKyc = uiState != null ? Boolean.valueOf(uiState.isRefreshFromKyc) : null;
        if (LiveUtilsKt.isTrue(isRefreshFromKyc) && !copiedState.params.isLoading) {
            RechargeTracker2 bannerTracker = rpbvm.LLILLL;
            RechargeBannerParams bannerParams = currentBodyParams.bannerParams;
            DataChannel dataChannel = currentBodyParams.dataChannel;
            // Banner tracking uses the previous diamond, not the current one; without a previous
            // diamond, the legacy diamond is null and the flag passed to buildTrackingMap is
            // false.
            Diamond legacyDiamond = lastDiamond != null ? lastDiamond.legacyDiamond : null;
            // Here direct-recharge comes from the captured params, unlike the panel-shown event,
            // which used the copy.
            boolean isDirectRecharge = currentParams.isDirectRecharge();
            boolean hasCoinHeader = false;
            // Stops at the first CoinHeaderItem; an empty item list leaves hasCoinHeader false.
            for (Object next : itemViewData.rechargeItemList) {
                if (next instanceof CoinHeaderItem) {
                    hasCoinHeader = true;
                    break;
                }
            }
            boolean isTiktok = lastDiamond != null && lastDiamond.isTiktok;
            Map<String, String> trackerParamMap = currentBodyParams.stateHolder.tracker.buildTrackingMap(isTiktok, true, false);
            bannerTracker.trackBannerEvent(bannerParams, dataChannel, legacyDiamond, isDirectRecharge, hasCoinHeader, trackerParamMap, null);
        }
        // The copy is returned whether or not the banner event was sent.
        return copiedState;
    }

    public RechargePanelStateUpdater(WalletFullPackageResult state,
                              AudioStateInfo params,
                              WalletClientDiamond diamond,
                              WalletClientDiamond previousDiamond,
                              RechargePanelBodyViewModel rpbvm,
                              WalletPanelBodyParams bodyParams) {
        // Arity 1 matches the single-argument invoke.
        super(1);
        this.state = state;
        this.params = params;
        this.diamond = diamond;
        this.previousDiamond = previousDiamond;
        this.model = rpbvm;
        this.bodyParams = bodyParams;
    }
}
