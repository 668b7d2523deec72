/*
 * Opens recharge panels from a bundle of gift and charge details. openRechargeV2 checks a setting,
 * queries the package list for a panel URL, and fills a LiveUrlBuilder with bundle, entry and
 * wallet values before handing it to openPanel. openPanel opens the URL at once in portrait; in
 * landscape it posts an event, emits to resultSubject and schedules an OpenPanelRunnable 500 ms
 * later. openRechargeV3 checks charge-source settings and wallet validity, logs an open event,
 * assembles page data from the same sources and stores the callback. setRefreshListener registers
 * the shared handler on the event bus before storing the listener.
 */
package app.ui;

import app.lambda.DiamondsRefreshListener;
import app.lambda.OpenPanelRunnable;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.WalletRechargeService;
import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeV2PanelSetting;
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeV3ChargeSourceExclusiveSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.profit.IapListResult;

public final class RechargeServiceImpl implements RechargeService {

    /**
     * openPanel pushes an empty string into this subject on the landscape path; observeResult
     * exposes it.
     */
    public final ResultSubject resultSubject = new ResultSubject<>();
    /**
     * A single handler instance, so repeated setRefreshListener calls register the same object.
     */
    public final JsEventHandler diamondsRefreshedHandler = new JsEventHandler(this, 7);
    
    /**
     * Set by setCallback and overwritten by openRechargeV3; the later call wins.
     */
    public RechargeCallback4 rechargeCallback;
    /**
     * Holds only the most recent listener given to setRefreshListener.
     */
    public Function1<? super DataEvent, Unit> refreshListener;

    @Override
    public final Observable5 observeResult() {
        // Emissions are re-delivered on the scheduler from MainScheduler.get(), so subscribers
        // need not switch schedulers themselves.
        return resultSubject.observeOn(MainScheduler.get());
    }

    @Override
    public final void setRefreshListener(DiamondsRefreshListener listener) {
        // Registers under the DiamondsRefreshed name on every call, before the listener is stored.
        EventBus13.register("DiamondsRefreshed", diamondsRefreshedHandler);
        refreshListener = listener;
    }

    @Override
    public final void setCallback(RechargeCallback4 callback) {
        rechargeCallback = callback;
    }

    @Override
    public final boolean openRechargeV2(Context context, Bundle bundle) {
        // Each false return tells the caller that nothing was opened; the setting, a null context
        // and a null bundle are all checked before any wallet work.
        if (!LiveRechargeV2PanelSetting.INSTANCE.getValue()) {
            return false;
        }
        if (context == null) {
            return false;
        }
        if (bundle == null) {
            return false;
        }

        IWalletService walletService = ServiceLocator26.get(IWalletService.class);
        RechargeService2 rechargeService = walletService.getRechargeService();
        // The query uses the source that ChargeMappings resolves from 0.
        int resolvedSource = ChargeMappings.resolveChargeSource(0);
        
        // A missing list, missing extra, missing custom data or empty panel URL each ends with
        // false and opens nothing.
        DiamondPackageList listResult = rechargeService.queryList(resolvedSource, null, null);
        if (listResult == null) {
            return false;
        }
        
        IapListResult.ListResultExtra extra = listResult.getExtra();
        if (extra == null) {
            return false;
        }
        if (extra.iapCustomData == null) {
            return false;
        }
        IapListResult.ListResultExtra extraData = listResult.getExtra();
        String panelUrl = null;
        if (extraData != null) {
            IapListResult.IapCustomData customData = extraData.iapCustomData;
            if (customData != null) {
                panelUrl = customData.rechargeV2PanelUrl;
            }
        }
        // TextUtils.isEmpty treats both null and an empty string as missing.
        if (TextUtils.isEmpty(panelUrl)) {
            return false;
        }
        
        // Bundle.getLong reads absent keys as 0.
        long totalCoins = bundle.getLong("key_bundle_total_coins");
        long needCoins = bundle.getLong("key_bundle_need_coins");
        // resolveBalance takes needCoins first and totalCoins second; its result is sent as
        // lack_diamond_count.
        long lackDiamondCount = WalletBalanceCalculator.resolveBalance(needCoins, totalCoins);
        
        Map trackingParams = ExchangeTracker.getTrackingParams();
        IapListResult.ListResultExtra extraInfo = listResult.getExtra();
        // The URL is read again with an empty-string default, so the builder never receives null;
        // by this point it is already known to be non-empty.
        String rawUrl = "";
        if (extraInfo != null) {
            IapListResult.IapCustomData customData = extraInfo.iapCustomData;
            if (customData != null) {
                rawUrl = customData.rechargeV2PanelUrl;
            }
        }
        if (rawUrl == null) rawUrl = "";
        
        LiveUrlBuilder urlBuilder = new LiveUrlBuilder(rawUrl);
        // Height ratio 0.9, popup type, and both keyboard options set to 1; note that putInt and
        // putLong take the value first and the key second, unlike putString.
        urlBuilder.heightRatio = 0.9f;
        urlBuilder.schemaParams.putInt(1, "keyboard_compat");
        urlBuilder.schemaParams.putInt(1, "keyboard_adjust");
        urlBuilder.schemaParams.putString("type", "popup");
        
        String enterSource = "inapp_${requestPage}";
        urlBuilder.queryParams.putString("enter_source", enterSource);
        
        // A null reason becomes an empty charge_reason, so the parameter is still sent.
        String reason = bundle.getString("key_charge_reason");
        if (reason == null) reason = "";
        urlBuilder.queryParams.putString("charge_reason", reason);
        
        // Anchor and room ids go through String.valueOf, so each is sent in its text form.
        String anchorId = String.valueOf(EnterParams4.getAnchorId());
        urlBuilder.queryParams.putString("anchor_id", anchorId);
        
        String roomId = String.valueOf(EnterParams4.getRoomId());
        urlBuilder.queryParams.putString("room_id", roomId);
        
        urlBuilder.queryParams.putLong(lackDiamondCount, "lack_diamond_count");
        urlBuilder.queryParams.putLong(totalCoins, "gift_total_coins");
        
        long balance = walletService.walletCenter().Ll0();
        urlBuilder.queryParams.putLong(balance, "balance");
        
        // scene is looked up in the exchange tracking map; a missing entry becomes an empty
        // string.
        String scene = (String) trackingParams.get("scene");
        if (scene == null) scene = "";
        urlBuilder.queryParams.putString("scene", scene);
        
        // Only one gift id is read, and it is sent under the plural gift_ids key; an absent key
        // sends "0".
        long giftId = bundle.getLong("key_bundle_gift_id");
        String giftIdsStr = String.valueOf(giftId);
        urlBuilder.queryParams.putString("gift_ids", giftIdsStr);
        
        // Entry values from EnterParams4 are passed through with no empty-string default, unlike
        // the bundle strings.
        String enterFromMerge = EnterParams4.getEnterFromMerge();
        urlBuilder.queryParams.putString("enter_from_merge", enterFromMerge);
        
        String enterMethod = EnterParams4.getEnterMethod();
        urlBuilder.queryParams.putString("enter_method", enterMethod);
        
        String actionType = EnterParams4.getActionType();
        urlBuilder.queryParams.putString("action_type", actionType);
        
        String giftFrom = bundle.getString("key_bundle_gift_from");
        if (giftFrom == null) giftFrom = "";
        urlBuilder.queryParams.putString("gift_enter_from", giftFrom);
        
        // Returns true once the open has been requested, including on the delayed landscape path.
        openPanel(context, urlBuilder);
        return true;
    }

    @Override
    public final void openPanel(Context context, LiveUrlBuilder urlBuilder) {
        // In portrait, the built URL is handed straight to the action handler service.
        if (DisplayUtils3.isPortrait()) {
            IActionHandlerService service = ServiceLocator26.get(IActionHandlerService.class);
            String url = urlBuilder.build();
            service.handle(context, url);
        } else {
            // In landscape, an AnalyticsEvent3 is posted and an empty string goes to result
            // observers before the panel open is delayed by 500 ms.
            AnalyticsEvent3 event = new AnalyticsEvent3(1);
            EventBus10.getDefault().post(event);
            resultSubject.onNext("");
            ViewUtils5.postDelayed(500L, LogCategory5.INSTANCE, new OpenPanelRunnable(context, urlBuilder, 76));
        }
    }

    @Override
    public final boolean openRechargeV3(Context context, Bundle bundle, 
                                        RechargeCallback4 callback) {
        // A null bundle or context returns false before any service lookup.
        if (bundle == null) {
            return false;
        }
        if (context == null) {
            return false;
        }
        
        // An absent charge source reads as 0 and is still checked against the skip list.
        int chargeSource = bundle.getInt("key_bundle_charge_source");
        IWalletService walletService = ServiceLocator26.get(IWalletService.class);
        boolean isPhase2 = walletService.isV3Phase2(chargeSource);
        
        Integer sourceInput = chargeSource;
        // chargeFrom may be null; its request page and hash fall back to empty strings below.
        ChargeFromType chargeFrom = ChargeFromResolver.resolveChargeFrom(true, isPhase2, sourceInput);
        
        // Sources in the setting's skipChargeSources list return before the referrer update, the
        // logging and the callback storage.
        if (LiveRechargeV3ChargeSourceExclusiveSetting.INSTANCE.getValue().skipChargeSources.contains(chargeSource)) {
            return false;
        }
        
        // This runs for every non-skipped source, including ones later rejected as invalid.
        walletService.updateReferrerHostFromKeva(context);
        
        boolean isValid = walletService.isValidForRechargeV3();
        IWalletService walletService2 = ServiceLocator26.get(IWalletService.class);
        // The cached V3 URL is looked up by the current user id; a value without text counts as no
        // URL.
        String v3Cache = walletService2.getRechargeV3Cache(UserService.getInstance().user().getCurrentUserId());
        boolean hasUrl = LiveUtilsKt.hasText(v3Cache);
        
        String urlValue = v3Cache;
        if (!hasUrl) {
            urlValue = null;
        }
        
        final String event = "livesdk_open_recharge_v3";
        
        // The open event is sent before validity is enforced, so rejected attempts are logged too,
        // with is_v3_valid "0" or is_url_valid false.
        EventLogBuilder logBuilder = LiveEventFactory.createEvent(event);
        logBuilder.setChannelGlobals();
        String validStr = isValid ? "1" : "0";
        logBuilder.putValue(validStr, "is_v3_valid");
        
        String requestPage2 = null;
        if (chargeFrom != null) {
            requestPage2 = chargeFrom.getRequestPage();
        }
        if (requestPage2 == null) requestPage2 = "";
        
        logBuilder.putValue(requestPage2, "request_page");
        boolean urlTextValid = LiveUtilsKt.hasText(urlValue);
        logBuilder.putValue(urlTextValid, "is_url_valid");
        
        logBuilder.send();
        // The same builder is passed to ExchangeTracker after it has been sent.
        ExchangeTracker.track(logBuilder);
        
        // An invalid wallet state or a missing cached URL ends here with false.
        if (!isValid) {
            return false;
        }
        if (urlValue == null) {
            return false;
        }
        
        // Absent coin keys read as 0, just as in openRechargeV2.
        long totalCoins = bundle.getLong("key_bundle_total_coins");
        long needCoins = bundle.getLong("key_bundle_need_coins");
        long gap = WalletBalanceCalculator.resolveBalance(needCoins, totalCoins);
        Map curTrackingParams = ExchangeTracker.getTrackingParams();
        String rawLabel = bundle.getString("key_charge_reason");
        if (rawLabel == null) rawLabel = "";
        
        EnterParams4 enterParams = EnterParams4.INSTANCE;
        String anchorId = String.valueOf(enterParams.getAnchorId());
        String roomId = String.valueOf(enterParams.getRoomId());
        
        IWalletService walletService3 = ServiceLocator26.get(IWalletService.class);
        long balance = walletService3.walletCenter().Ll0();
        
        String curSceneId = (String) curTrackingParams.get("scene");
        if (curSceneId == null) curSceneId = "";
        
        long giftId = bundle.getLong("key_bundle_gift_id");
        String giftIds = String.valueOf(giftId);
        
        String eventPage = enterParams.getEnterFromMerge();
        String eventStatus = enterParams.getEnterMethod();
        String eventId = enterParams.getActionType();
        
        String giftFrom = bundle.getString("key_bundle_gift_from");
        if (giftFrom == null) giftFrom = "";
        
        // Hash and request page each default to an empty string when chargeFrom or its value is
        // null.
        String chargeFromVal2 = chargeFrom != null ? chargeFrom.getHash() : (String) null;
        String reqPage2 = chargeFrom != null ? chargeFrom.getRequestPage() : (String) null;
        if (chargeFromVal2 == null) chargeFromVal2 = "";
        if (reqPage2 == null) reqPage2 = "";
        
        // The constructor arguments are positional: anchor, room, balance, total coins, gap,
        // reason, charge-from hash, request page, scene, gift ids, the three entry values, then
        // gift source.
        WalletGetCoinsPageData pageData = new WalletGetCoinsPageData(
            anchorId, // anchorId
            roomId, // roomId
            balance, // balance
            totalCoins, // totalCoins
            gap, // gap
            rawLabel, // rawLabel
            chargeFromVal2, 
            reqPage2,
            curSceneId, 
            giftIds,
            eventPage, 
            eventStatus, 
            eventId, 
            giftFrom 
        );
        
        // The page data is logged under the RechargeV2ServiceImpl tag.
        Logger26.info("RechargeV2ServiceImpl", pageData.toString());
        
        // The callback passed in replaces any callback stored by setCallback.
        this.rechargeCallback = callback;
        ServiceManager sm = ServiceManager.get();
        WalletRechargeService rechargeService = (WalletRechargeService) sm.getService(WalletRechargeService.class);
        rechargeService.LJ();
        
        return false;
    }
}
