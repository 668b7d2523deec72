/*
 * Sends gifts in a live room one request at a time. Queued GiftSendEvent2 items are taken from the
 * head of sendQueue by sendNextFromQueue or drainQueue and handed to sendGiftInternal. That method
 * picks a path: wallet exchange, interactive-only, coins-only, points dialog, privilege check,
 * exchange dialog, or a direct send. The direct routes meet in sendGiftWithRetrofit, which runs
 * the post chain, records pendingGift and sendInProgress, and calls sendGiftRequest to build the
 * network call with its success and error handlers. handleSendSuccess applies a result: it lowers
 * the wallet balance, stores the default panel item, inserts room messages and, when exchange is
 * unavailable, sends the next queued gift. setContext and setDataChannel must run before any send,
 * because several paths use dataChannel without a null check.
 */
package app.ui;

import Y.AObjectS354S0100000_26;
import Y.ARunnableS111S0100000_26;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.gift.GiftDialogDismissEvent;
import com.bytedance.android.live.gift.GiftGalleryExtra;
import com.bytedance.android.live.gift.GiftSendPreCheckStart;
import com.bytedance.android.live.gift.GiftStartSendEvent;
import com.bytedance.android.live.gift.SendUpdateToUserEvent;
import com.bytedance.android.live.gift.SendUpdateToUserEventForFastGift;
import com.bytedance.android.live.gift.ShowRechargeDialogEvent;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.wallet.IWalletExchange;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;
import com.bytedance.android.livesdk.RechargeExchangeCoinsDialogShowing;
import com.bytedance.android.livesdk.api.revenue.challenge.GiftChallengeChannel;
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService;
import com.bytedance.android.livesdk.api.revenue.strategy.IRevenueStrategyService;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftRetrofitApi;
import com.bytedance.android.livesdk.gift.base.platform.core.send.SendGiftBySenderEvent;
import com.bytedance.android.livesdk.gift.model.GiftResultData;
import com.bytedance.android.livesdk.gift.model.SendGiftResult;
import com.bytedance.android.livesdk.gift.model.SponsorshipInfo;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftRankingExclusiveTabSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftSendInterval;
import com.bytedance.android.livesdk.livesetting.level.LiveUserLevelBackEnableSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.GiftLockInfo;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.sdk.datachannel.BaseDataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ChainHost, and this instance is passed to GiftChainDispatcher and to the send,
 * exchange and privilege callbacks, so those objects can reach the overrides below and the shared
 * queue and flags.
 */
public final class GiftQueueSender2 implements ChainHost {
    /**
     * Compared with a gift's total price in the four-argument sendGiftByPath. For example, a total
     * of 120 posts GiftDialogDismissEvent with FALSE, and a total of 98 does not.
     */
    public static final Integer DISMISS_THRESHOLD = 99;
    /**
     * First-in, first-out queue. sendNextFromQueue and drainQueue remove its head with pollFirst,
     * and resetQueueState(true) clears it.
     */
    public final LinkedList<GiftSendEvent2> sendQueue = new LinkedList<>();
    public final LinkedList<GiftSendEvent2> backupQueue = new LinkedList<>();
    public boolean paused = false;
    /**
     * Read once at construction: the setting is multiplied by 1000 as a float and truncated to a
     * long, so 0.5 becomes 500.
     */
    public final long sendIntervalMs = (long)(LiveGiftSendInterval.INSTANCE.getValue() * 1000.0F);
    /**
     * Set true only by sendGiftWithRetrofit when exchange is unavailable. It is cleared by
     * resetQueueState(true) and clearSendInProgress.
     */
    public boolean sendInProgress = false;
    /**
     * Boxed flag: setEnabled boxes the argument and isEnabled unboxes it.
     */
    public Boolean enabled = Boolean.TRUE;
    /**
     * The gift most recently passed to sendGiftWithRetrofit while exchange is unavailable.
     * handleDefaultItem reads its selected index in that mode, and is a no-op there while it is
     * null.
     */
    public GiftSendEvent2 pendingGift;
    /**
     * Sent as the request retry count only when exchange is unavailable; otherwise sendGiftRequest
     * uses the gift's own count.
     */
    public int retryCount = 0;
    public Context context;
    public DataChannel dataChannel;
    public BPEAHandler bpeaHandler = null;
    /**
     * runPreChain is consulted in sendGiftInternal and runPostChain in sendGiftWithRetrofit. A
     * true result from either stops that send.
     */
    public final GiftChainDispatcher chainDispatcher = new GiftChainDispatcher(this);
    public final ARunnableS111S0100000_26 sendTaskRunnable = new ARunnableS111S0100000_26(this, 26);
    /**
     * Registered against SendGiftBySenderEvent by subscribeSenderEvents and removed with the other
     * observers in release.
     */
    public final AObjectS354S0100000_26 sendGiftListener = new AObjectS354S0100000_26(this, 0);
    public final WalletRefreshSubscriber sendObservable = new WalletRefreshSubscriber();
    public GiftPageCallback sendCallback;

    /**
     * Handles at most one gift per call, and does nothing on an empty queue. The log line runs
     * after sendGiftInternal has returned, which may be after a chain cancel or a dialog hand-off.
     */
    public final void sendNextFromQueue() {
        if (!sendQueue.isEmpty()) {
            GiftSendEvent2 gift = sendQueue.pollFirst();
            sendGiftInternal(gift);
            Logger20.info("sendgiftparallel", "sendGift" + gift.getGiftId());
        }
    }

    /**
     * Has three outcomes. If free sending is on and the gift is paid, canSendFree picks the path:
     * false goes through sendGiftDirect (privilege check first), and true calls
     * sendGiftWithRetrofit directly without the privilege check. Any other paid gift gets the
     * recharge flow. Any other unpaid gift only reaches its error callback.
     */
    public final void sendWithBalanceCheck(GiftSendEvent2 gift, boolean canSendFree) {
        if (GiftManager.inst().canSendGiftFree() && gift.isPaidGift()) {
            if (!canSendFree) {
                sendGiftDirect(gift);
                return;
            }
            sendGiftWithRetrofit(gift);
        } else { // not free gift
            if (gift.isPaidGift()) {
                IWalletService walletService = ServiceLocator.resolve(IWalletService.class);
                ToastUtils.show(R.string.o3e);
                // The amount handed to the recharge dialog is the total price minus the available
                // diamonds. For example, a price of 300 with 120 available gives 180.
                long walletDiamonds = walletService.walletCenter().getAvailableDiamonds();
                long diff = gift.getTotalPrice() - walletDiamonds;

                ShowRechargeDialogData rechargeDialogData = new ShowRechargeDialogData(
                    GiftIdHelper.INSTANCE.buildGiftKey(gift, gift.getSource(), gift.getGiftId()),
                    diff,
                    "normal",
                    gift.getSource(),
                    null
                );
                // The page title depends on whether the gift id matches the pending combo id held
                // by ComboGiftState.
                rechargeDialogData.pageTitle = !ComboGiftState.matchesPendingId(gift.getGiftId()) ? "single_gift" : "combo_click_gift";
                rechargeDialogData.durationMs = gift.getGiftId();
                rechargeDialogData.retryCount = gift.getTotalPrice();
                rechargeDialogData.isAutoClose = gift.isAutoCloseEnabled();
                rechargeDialogData.isShown = true;
                // True only for the portrait and landscape panels. Every other panel type leaves
                // isDismissed false.
                boolean isNormalGift =
                    gift.getGiftPanelAnimation().panelType == GiftPanelType.GIFT_PANEL_PORTRAIT || gift.getGiftPanelAnimation().panelType == GiftPanelType.GIFT_PANEL_LANDSCAPE;
                rechargeDialogData.isDismissed = isNormalGift;
                // Starts from the listener's extraParams map as is, before any merging below.
                if (gift.getGiftSendListener() != null) {
                    rechargeDialogData.extraParams = gift.getGiftSendListener().extraParams;
                }

                // Merges into a fresh HashMap so the listener's map is not written to. The gift's
                // entries are added last, so they win on duplicate keys.
                if (gift.getExtraParams() != null) {
                    Map<String, String> extraParams = new HashMap<>();
                    if (rechargeDialogData.extraParams != null) {
                        extraParams.putAll(rechargeDialogData.extraParams);
                    }
                    extraParams.putAll(gift.getExtraParams());
                    rechargeDialogData.extraParams = extraParams;
                }

                // Adds request_panel_id and recommend_info on top of the map built so far,
                // replacing any earlier entries with those keys. The map is only rebuilt when at
                // least one of the two is present.
                if (gift.getRequestPanelId() != null || gift.getRecommendInfo() != null) {
                    Map<String, String> extraParams = new HashMap<>();
                    if (rechargeDialogData.extraParams != null) {
                        extraParams.putAll(rechargeDialogData.extraParams);
                    }
                    if (gift.getRequestPanelId() != null) {
                        extraParams.put("request_panel_id", gift.getRequestPanelId());
                    }
                    if (gift.getRecommendInfo() != null) {
                        extraParams.put("recommend_info", gift.getRecommendInfo());
                    }
                    rechargeDialogData.extraParams = extraParams;
                }

                // Without a data channel no dialog is posted, but the reset, tracking and
                // callbacks below still run.
                if (dataChannel != null) {
                    dataChannel.post(ShowRechargeDialogEvent.class, rechargeDialogData);
                }
                // The queue and sendInProgress are cleared only when the gift has no panel
                // listener. Either way, the sponsorship and placeholder events are posted.
                resetQueueState(gift.getPanelListener() == null);

                Analytics3.INSTANCE.trackSend(gift, "lack");
                Analytics3.INSTANCE.trackPurchaseLack(gift.getGiftId(), gift.getGiftGroupTimestamp(), "3", "money", gift.getSource(), gift.getTrackingInfo());
                if (gift.getErrorCallback() != null) {
                    gift.getErrorCallback().onError(new InsufficientBalanceException());
                }
                // Passes isHide false, so the panel targets are told about the gift without being
                // hidden.
                dispatchSendUpdate(gift, false);

            } else {
                // An unpaid gift that reaches this branch gets no dialog, no reset and no
                // tracking, only the error callback.
                if (gift.getErrorCallback() != null) {
                    gift.getErrorCallback().onError(new InsufficientBalanceException());
                }
            }
        }
    }

    /**
     * Lowers the wallet to the smaller of the server's remaining diamonds and the local value. For
     * example, local 500 with server 320 gives 320, but server 600 keeps 500, so this never raises
     * the balance. Points are then deducted by count only when the coin-incentive service exists.
     */
    public static final void updateWalletBalance(GiftSendEvent2 gift, SendGiftResult result) {
        long walletDiamondsBefore = ServiceLocator.resolve(IWalletService.class).walletCenter().getAvailableDiamonds();
        long walletDiamondsAfter = Math.min(result.mLeftDiamonds, walletDiamondsBefore);

        ServiceLocator.resolve(IWalletService.class).walletCenter().setAvailableDiamonds(walletDiamondsAfter);

        if (CoinIncentiveHelper.getCoinIncentiveServiceOrNull() != null) {
            PointsGiftHelper.deductPoints(gift.getGiftEffectInfo(), gift.getCount());
        }
    }

    /**
     * Returns true when the gift is favourite-enabled and the privilege helper reports a privilege
     * for its id. The gift is then handed to PrivilegeLambda, and every caller stops its own send
     * on true.
     */
    public final boolean trySendPrivilegedGift(GiftSendEvent2 gift) {
        boolean hasPrivilege = PrivilegeGiftHelper.hasPrivilege(gift.getGiftId());
        if (gift.isFavouriteEnabled() && hasPrivilege) {
            // 权益拦截返回 true，阻止礼物发送主流程
            boolean isHintChecked = Boolean.TRUE.equals(LivePreferences.sendFlag.getValue());
            PrivilegeGiftHelper.checkPrivilege(FragmentHelper.getFragmentManager(context, false), isHintChecked, new PrivilegeLambda(this, gift, isHintChecked), dataChannel);
            return true;
        }
        return false;
    }

    /**
     * Stores the result's gift id as the default dialog item only when it is positive. The page
     * type is then taken from the sent gift when exchange is available, or from pendingGift
     * otherwise. A selected index of 17 with a positive id marks the animation shown; with no
     * index (-1), an interactive gift marks it instead.
     */
    public final void handleDefaultItem(GiftSendEvent2 gift, SendGiftResult result) {
        long giftId = result.mGiftId;
        if (giftId > 0L) {
            Logger20.info("GiftPanelSwipe", "set default item");
            GiftSettingsStore.putDefaultLong(context, "default_dialog_item", giftId);
        }
        if (GiftSendConfig.isExchangeAvailable()) {
            if (gift.getDefaultSelectedIndex() != -1) {
                GiftSettingsStore.setGiftPageType(context, gift.getDefaultSelectedIndex());
                if (giftId > 0L && gift.getDefaultSelectedIndex() == 17) {
                    AnimationFlags.markShown(giftId);
                }
                // Runs after the index was stored, so a default-item-only gift ends with page type
                // 1 whatever its index was.
                if (gift.isDefaultItemOnly()) {
                    GiftSettingsStore.setGiftPageType(context, 1);
                }
            } else if (GiftManager.inst().isInteractiveGift(giftId)) {
                AnimationFlags.markShown(giftId);
            }
            // Leaves before the pendingGift branch, so in exchange mode pendingGift is never
            // consulted.
            return;
        }
        if (pendingGift != null) {
            if (pendingGift.getDefaultSelectedIndex() != -1) {
                GiftSettingsStore.setGiftPageType(context, pendingGift.getDefaultSelectedIndex());
                if (giftId > 0L && pendingGift.getDefaultSelectedIndex() == 17) {
                    AnimationFlags.markShown(giftId);
                }
            } else if (GiftManager.inst().isInteractiveGift(giftId)) {
                AnimationFlags.markShown(giftId);
            }
        }
    }

    /**
     * Tracks the request, triggers the pre-check event, then runs the pre chain before anything
     * else. It takes the first matching branch: exchange type set, interactive only, coins only,
     * or the general path. Each exit flushes MethodIDManager when recording was requested.
     */
    public final void sendGiftInternal(GiftSendEvent2 gift) {
        Analytics3.INSTANCE.trackRequest(gift);

        if (dataChannel != null) {
            dataChannel.trigger(GiftSendPreCheckStart.class);
        }

        // Execute pre-check chain before any gift send processing
        if (chainDispatcher.runPreChain(gift)) {
            return; // Chain cancelled, stop processing
        }

        // Captured once so that each return below can pair its flush with this single check.
        boolean shouldFlush = MethodIDManager.shouldRecord(138036);

        // Exchange path: the parameters carry no dialog info, and PreClaimExchangeCallback keeps
        // the exchange type and parameters for after the exchange.
        if (gift.getExchangeType() != null) {
            String exchangeType = gift.getExchangeType();
            String giftKey = GiftIdHelper.INSTANCE.buildGiftKey(gift, gift.getSource(), gift.getGiftId());
            String source = gift.getSource();
            // A missing source is sent to the exchange as an empty string.
            if (source == null) {
                source = "";
            }
            LiveExchangeParam param = new LiveExchangeParam(
                dataChannel,
                gift.getTotalPrice(),
                gift.getGiftId(),
                source,
                giftKey,
                null
            );

            IWalletExchange exchange = ServiceLocator.resolve(IWalletService.class).walletExchange();
            ((WalletExchange) exchange).exchangeForGift(context, param, new PreClaimExchangeCallback(this, gift, exchangeType, param));
            if (shouldFlush)
                MethodIDManager.flush();
            return;
        }
        else if (gift.isInteractiveOnly()) {
            // Sends with balance type 1, without forcing coins, and with request scene 112.
            sendGiftByPath(gift, 1, false, 112);
            if (shouldFlush)
                MethodIDManager.flush();
            return;
        }
        else if (gift.isCoinsOnly()) {
            BalanceStructExtra balanceExtra = ServiceLocator.resolve(IWalletService.class).walletCenter().getBalanceStruct().extra;
            // Throws NullPointerException when the balance struct has no extra, which ends this
            // send before any request is made.
            Objects.requireNonNull(balanceExtra);
            // Chooses type 2 when any coins are held and 1 otherwise. For example, 0 coins gives
            // 1.
            int selectedBalanceType = balanceExtra.getCoins() > 0L ? 2 : 1;

            // Refreshes the balance, then sends with coins forced and request scene 97.
            WalletExchangeHelper.refreshBalance();
            sendGiftByPath(gift, selectedBalanceType, true, 97);
            if (shouldFlush)
                MethodIDManager.flush();
            return;
        }
        else {
            // A gift with effect info goes to the points dialog, which holds DeferredGiftAction as
            // its close action. The method returns here whether or not the coin-incentive service
            // allowed the dialog to show.
            boolean isShowGiftPanel = gift.getGiftEffectInfo() != null;
            if (isShowGiftPanel) {
                DeferredGiftAction onClose = new DeferredGiftAction(this, gift);
                if (CoinIncentiveHelper.getCoinIncentiveServiceOrNull() != null) {
                    PointsGiftHelper.showPointsGiftDialog(context, dataChannel, gift.getGiftEffectInfo(), onClose);
                }
                if (shouldFlush)
                    MethodIDManager.flush();
                return;
            }

            // The privilege check comes before the wallet exchange, so a privileged gift never
            // opens the exchange dialog on this path.
            if (trySendPrivilegedGift(gift)) {
                if (shouldFlush)
                    MethodIDManager.flush();
                return;
            }

            // An exchange is tried only when there is no batch exchange info. A true result means
            // the exchange flow has taken the gift.
            if (gift.getPanelListener() == null || gift.getPanelListener().batchExchangeInfo == null) {
                if (tryWalletExchange(gift)) {
                    if (shouldFlush)
                        MethodIDManager.flush();
                    return;
                }
            }

            // Needs a non-null dataChannel. It clears the dialog-showing flag before the direct
            // send, which repeats the privilege check inside sendGiftDirect.
            dataChannel.set(RechargeExchangeCoinsDialogShowing.class, Boolean.FALSE);
            sendGiftDirect(gift);
        }
        // Reached only by the general path that ended in sendGiftDirect.
        if (shouldFlush)
            MethodIDManager.flush();
    }

    /**
     * true skips the privilege check by calling sendGiftWithRetrofit directly; false goes through
     * sendGiftDirect.
     */
    public final void sendGiftByPath(GiftSendEvent2 gift, boolean isFromNewGifterPath) {
        if (isFromNewGifterPath) {
            sendGiftWithRetrofit(gift);
            Logger20.warn("NewGifter", "fromNewGifterLogic: sendGiftWithRetrofit");
        } else {
            sendGiftDirect(gift);
        }
    }

    /**
     * Prepares the gift before sending: coins-only flag, wallet balance snapshot, request scene,
     * combo flag, path type and a batch reset. It then sends through sendGiftDirect. The dismiss
     * event is checked only after the send call has returned.
     */
    public final void sendGiftByPath(GiftSendEvent2 gift, int selectedBalanceType, boolean isForceCoin, int walletDialogType) {
        boolean isDiamondGift = ComboGiftRules.canUseCoins(gift.getGiftId(), dataChannel, gift.getSource());
        // A gift counts as combo-list or combo-mix only if its source matches and coins can be
        // used. For example, a combo-list source with coins allowed sets the combo flag to false.
        boolean isComboGiftList = ComboGiftRules.isComboListSource(gift.getSource()) && isDiamondGift;
        boolean isComboGiftMix = ComboGiftRules.isComboMixSource(gift.getSource()) && isDiamondGift;
        gift.setCoinsOnly(isForceCoin);
        // This snapshot is later subtracted from the total price to get the shortfall in
        // reportSendFailure and showSendFailure.
        gift.setBalance(ServiceLocator.resolve(IWalletService.class).walletCenter().getAvailableDiamonds());
        gift.setRequestScene(walletDialogType);
        gift.setComboFlag(!isComboGiftList && !isComboGiftMix);
        gift.setPathType(selectedBalanceType);
        gift.resetBatch();

        sendGiftByPath(gift, false);

        if (gift.getTotalPrice() >= DISMISS_THRESHOLD.intValue()) {
            dataChannel.post(GiftDialogDismissEvent.class, Boolean.FALSE);
        }
    }

    public final void sendGiftDirect(GiftSendEvent2 gift) {
        if (trySendPrivilegedGift(gift)) {
            return;
        }
        sendGiftWithRetrofit(gift);
    }

    /**
     * Resolves the Gift model: a gift selected on the event wins, then the catalog entry for the
     * id. If neither exists, a minimal Gift is built from the event's id, diamond count and type.
     */
    public final void sendGiftWithRetrofit(GiftSendEvent2 gift) {
        Gift giftItem = GiftManager.inst().findGiftById(gift.getGiftId());
        if (gift.getGiftSelected() != null) {
            giftItem = gift.getGiftSelected();
        } else if (giftItem == null) {
            giftItem = new Gift();
            giftItem.id = gift.getGiftId();
            giftItem.diamondCount = gift.getDiamondCount();
            giftItem.type = gift.getGiftType();
        }

        // Each call makes a new request id, which is passed to sendGiftRequest and captured by
        // both result handlers. The gift's previous send id is cleared first.
        String UUID = java.util.UUID.randomUUID().toString();
        gift.clearGiftSendId();

        GiftPanelSnapshot coinStatus = CoinIncentiveHelper.getCoinIncentiveServiceOrNull() == null ? null : PointsGiftHelper.buildGiftStatus(gift.getGiftEffectInfo());
        Room room = gift.getRoom();
        // Falls back to the room held in the global channel and reports an error, but the send
        // continues with that room.
        if (room == null) {
            room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
            ErrorReporter22.report(new Throwable("gift send event room is null"));
        }

        // Execute pre-send chain before sending gift retrofit request
        if (chainDispatcher.runPostChain(gift, room)) {
            return; // Chain cancelled, don't send gift
        }

        if (dataChannel != null) {
            dataChannel.post(GiftStartSendEvent.class, giftItem);
        }
        // Only when exchange is unavailable does this record the in-flight gift. handleDefaultItem
        // relies on that record in the same mode.
        if (!GiftSendConfig.isExchangeAvailable()) {
            this.pendingGift = gift;
            this.sendInProgress = true;
        }
        if (CommonEventParams.isClickReportEnabled()) {
            CommonEventParams.report(501, false);
        }
        Long fansClubScore = LiveTrackParams.getFansClubScore();
        String fansClubStatus = LiveTrackParams.getFansClubStatus();
        EventDispatcher17.trackGiftSend(
            gift.getGiftId(),
            giftItem.type,
            gift.getReceiver().userId,
            gift.getCount(),
            dataChannel,
            room,
            gift.getGiftPanelAnimation().panelType.name(),
            gift.getGiftPanelAnimation().widgetState.name(),
            hashCode(),
            gift.getLogId(),
            gift.getSource(),
            gift.getEventSource(),
            fansClubScore,
            fansClubStatus,
            coinStatus,
            gift.getGiftCountMap()
        );
        // Sends an empty pop event. handleSendSuccess receives the value as popEvent and forwards
        // it to the team-rank manager when that setting is on.
        sendGiftRequest(gift, giftItem, room, UUID, "");
    }

    /**
     * Notifies the strategy service with the exchange id, the event's gift id and the parameter's
     * gift id. The start time is taken first so GiftTransmitNotifyCallback can measure from it.
     */
    public final void requestSponsorship(GiftSendEvent2 gift, LiveExchangeParam liveExchangeParam, boolean isComboSendEnd, String logId) {
        Long startTime = TimeUtils5.now();
        ServiceLocator.resolve(IRevenueStrategyService.class).getTaskInfo().notifyGiftSend(
            liveExchangeParam.exchangeId, gift.getGiftId(), liveExchangeParam.giftId,
            new GiftTransmitNotifyCallback(this, logId, liveExchangeParam, startTime, gift, isComboSendEnd)
        );
    }

    /**
     * Builds dialog info from the price, the gift id, the config of strategy task 11 (null when
     * there is no such task) and the same privilege test that trySendPrivilegedGift uses. It
     * returns tryExchange's answer, and the caller stops on true.
     */
    public final boolean tryWalletExchange(GiftSendEvent2 gift) {
        String eventFrom = GiftIdHelper.INSTANCE.buildGiftKey(gift, gift.getSource(), gift.getGiftId());

        String source = gift.getSource();
        if (source == null) {
            source = ""; // event source is null
        }

        TaskWrapper2 task = ServiceLocator.resolve(IRevenueStrategyService.class).getTaskInfo().getTask(11);
        StrategyConfig3 config = task != null ? task.getConfig() : null;

        ExchangeDialogInfo dialogInfo = GiftExchangeParamsFactory.create(
            context,
            gift.getTotalPrice(),
            gift.getGiftId(),
            config,
            gift.isFavouriteEnabled() && PrivilegeGiftHelper.hasPrivilege(gift.getGiftId())
        );

        LiveExchangeParam param = new LiveExchangeParam(
            dataChannel,
            gift.getTotalPrice(),
            gift.getGiftId(),
            source,
            eventFrom,
            dialogInfo
        );

        IWalletExchange exchange = ServiceLocator.resolve(IWalletService.class).walletExchange();

        return ((WalletExchange) exchange).tryExchange(
            context,
            param,
            new GiftExchangeCallback(this, gift, dialogInfo, param)
        );
    }

    @Override
    public final void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void subscribeSenderEvents() {
        if (dataChannel != null) {
            dataChannel.observe(SendGiftBySenderEvent.class, this, sendGiftListener);
        }
    }

    @Override
    public final void resetQueueState(boolean isResetHighRight) {
        if (isResetHighRight) {
            EventBus10.getDefault().post(new ReservedPlaceholderE());
            sendQueue.clear();
            sendInProgress = false;
        }
        EventBus10.getDefault().post(new GiftSponsorshipEvent());
        EventBus10.getDefault().post(new ReservedPlaceholderD2());
    }

    @Override
    public final void dispatchSendUpdate(GiftSendEvent2 gift, boolean isHide) {
        if (gift != null && gift.getGiftPanelAnimation() != null) {
            if (gift.getGiftPanelAnimation().panelType == GiftPanelType.GIFT_PANEL_PORTRAIT || gift.getGiftPanelAnimation().panelType == GiftPanelType.FE_FIREWORKS_GIFT || gift.getGiftPanelAnimation().panelType == GiftPanelType.FE_RANDOM_GIFT || gift.getGiftPanelAnimation().panelType == GiftPanelType.FE_GIFT_HUB || gift.getGiftPanelAnimation().panelType == GiftPanelType.FAST_GIFT) {
                List<Long> sendIdsList = new ArrayList<>();
                if (gift.getExtraGiftIds() != null && !gift.getExtraGiftIds().isEmpty()) {
                    // Uses the gift's own list object rather than a copy.
                    sendIdsList = gift.getExtraGiftIds();
                } else if (gift.getReceiver() != null) {
                    sendIdsList.add(gift.getReceiver().userId);
                }
                if (dataChannel != null) {
                    if (gift.getGiftPanelAnimation().panelType != GiftPanelType.FAST_GIFT) {
                        dataChannel.post(SendUpdateToUserEvent.class, new SendUpdateToUserEventData(gift.getGiftId(), sendIdsList, isHide));
                    } else {
                        dataChannel.post(SendUpdateToUserEventForFastGift.class, new SendUpdateToUserEventData(gift.getGiftId(), sendIdsList, isHide));
                    }
                }
            }
        }
    }

    @Override
    public final EmptyCallback3<CurrentUser2> getSendObservable() {
        return sendObservable;
    }

    @Override
    public final GiftPageCallback getSendCallback() {
        return sendCallback;
    }

    @Override
    public final void clearSendInProgress() {
        sendInProgress = false;
    }

    @Override
    public final void updateGiftChallengeProgress(SendGiftResult result) {
        GiftManager.inst().setGiftChallengeProgress(result.giftChallengeProgress);
        dataChannel.set(GiftChallengeChannel.class, result.giftChallengeProgress);
    }

    @Override
    public final void sendGiftRequest(GiftSendEvent2 gift, Gift giftItem, Room room, String requestId, String popEvent) {
        long uptimeMillis = SystemClock.uptimeMillis();
        LinkMode linkMode = InteractHelper.getLinkMode();
        // Maps the link mode to a number: guest mic 2, PK 4, and anything else 1.
        int linkType = linkMode == LinkMode.LINK_MIC_GUEST ? 2 : linkMode == LinkMode.LINK_MIC_PK ? 4 : 1;
        String clientVersion = ClientInfo.getVersionName() + "-" + ClientInfo.getVersionCode();
        long sendTime = TimeUtils5.now();
        UserLevelInfo levelInfo = ServiceLocator.resolve(IUserLevelService.class).getLevelInfo();
        int defaultScene = 0;
        int levelType;
        long experience;
        int level;
        // With no level info, type, experience and level are all 0. When info exists, the level is
        // also stored in the shared repository.
        if (levelInfo != null) {
            levelType = levelInfo.levelType;
            experience = levelInfo.experience;
            level = levelInfo.level;
            GiftRepositoryHolder.repository.userLevel = level;
        } else {
            experience = 0L;
            level = 0;
            levelType = 0;
        }
        IFansClubService fansClubService = ServiceLocator.resolve(IFansClubService.class);
        FansClubInfo fansClubInfo;
        long fansClubId;
        // The fans club id is 0 when either the service or its info is missing.
        if (fansClubService != null && (fansClubInfo = fansClubService.getFansClubInfo()) != null) {
            fansClubId = fansClubInfo.id;
        } else {
            fansClubId = 0L;
        }
        GiftLockInfo giftSubInfo = giftItem.giftSubInfo;
        // A lock type of 5 tells the fans-club service that a locked gift is being sent from this
        // source.
        if (giftSubInfo != null && giftSubInfo.mLockType == 5) {
            ServiceLocator.resolve(IFansClubService.class).onLockedGiftSend(gift.getSource());
        }
        int sendType = SendType.NORMAL_SEND.getValue();
        // Any count above 1 is reported as a combo normal send, and a count of 1 as a normal send.
        if (gift.getCount() > 1) {
            sendType = SendType.COMBO_NORMAL_SEND.getValue();
        }
        // The flag is 1 only when the room's platform is 0.
        int platformFlag = room.getPlatform() == 0 ? 1 : 0;
        GiftGalleryExtra giftExtraForClient = gift.getGiftExtraForClient();
        boolean galleryGift = gift.isGalleryGift();
        if (giftItem.id == 7934L) {
            GiftTimingHolder.lastSendTime = System.currentTimeMillis();
        }
        Long fansClubScore = LiveTrackParams.getFansClubScore();
        String fansClubStatus = LiveTrackParams.getFansClubStatus();
        GiftPanelSnapshot coinStatus = CoinIncentiveHelper.getCoinIncentiveServiceOrNull() != null ? PointsGiftHelper.buildGiftStatus(gift.getGiftEffectInfo()) : null;
        // Both handlers capture the request id, send time, uptime and fans-club values, so results
        // are reported against the same request they belong to.
        SendSuccessHandler onSuccess = new SendSuccessHandler(this, gift, giftItem, room, requestId, popEvent, sendTime, giftExtraForClient, fansClubScore, fansClubStatus, uptimeMillis, level, fansClubId, coinStatus);
        SendErrorHandler onError = new SendErrorHandler(this, gift, giftItem, room, requestId, sendTime, fansClubScore, fansClubStatus, uptimeMillis);
        EventDispatcher17.trackStage(SendStage.REQUEST, gift);
        Map<String, String> emptyParams = Collections.emptyMap();
        GiftSendListener sendListener = gift.getGiftSendListener();
        Map<String, String> listenerParams;
        // Uses an empty map when there is no listener or it has no params.
        if (sendListener == null || (listenerParams = sendListener.extraParams) == null) {
            listenerParams = emptyParams;
        }
        // A fresh GiftGalleryExtra lets the sponsor fields below be read without null checks when
        // the gift has none.
        GiftGalleryExtra galleryExtra = new GiftGalleryExtra();
        if (gift.getGiftExtraForClient() != null) {
            galleryExtra = gift.getGiftExtraForClient();
        }
        SendScene sendScene = SendScene.NONE;
        if (gift.getSendScene() != sendScene) {
            sendScene = gift.getSendScene();
        }
        int requestRetryCount = retryCount;
        if (GiftSendConfig.isExchangeAvailable()) {
            requestRetryCount = gift.getRetryCount();
        }
        // The policy values are replaced by a limit of 3 and scene 98 whenever the gift has effect
        // info.
        int retryLimit = GiftRetryPolicy.getRetryLimit(gift);
        int retryScene = GiftRetryPolicy.getRetryScene(gift);
        GiftEffectInfo effectInfo = gift.getGiftEffectInfo();
        long effectAmount;
        if (effectInfo != null) {
            effectAmount = effectInfo.amount;
            retryLimit = 3;
            retryScene = 98;
        } else {
            effectAmount = 0L;
        }
        // Adds gift_ids only when the outfit list is non-empty. Any failure leaves the body as an
        // empty JSON object.
        JSONObject outfitParams = new JSONObject();
        try {
            if (gift.getOutfitGiftIds() != null && !gift.getOutfitGiftIds().isEmpty()) {
                outfitParams.put("gift_ids", new JSONArray(gift.getOutfitGiftIds()));
            }
        } catch (Throwable ignored) {
            // outfit ids are optional
        }
        GiftSendMonitor.onRequest(gift);
        GiftSendConfig.getExperimentGroup();
        GiftRetrofitApi api = (GiftRetrofitApi) RetrofitProvider.create(GiftRetrofitApi.class);
        long giftId = gift.getGiftId();
        long roomId = room.getId();
        long toUserId = gift.getReceiver().userId;
        long receiverId = gift.getReceiver().userId;
        Long toMemberId = gift.getToMemberId();
        // a member id equal to the receiver is not sent separately
        if (toMemberId != null && toMemberId.longValue() == receiverId) {
            toMemberId = null;
            gift.setToMemberId(null);
        }
        int count = gift.getCount();
        String receiverKey = gift.getReceiver().userKey;
        long requestRoomId = room.getId();
        long requestTime = TimeUtils5.now();
        long repeatId = gift.getRepeatId();
        HashMap<String, String> trackParams = TrackParams.toStringMap(TrackParams.build(room, dataChannel, ""));
        long sendTimestamp = gift.getSendTime();
        long currentTimeMillis = System.currentTimeMillis();
        String source = gift.getSource();
        String giftExtra = gift.getGiftExtra();
        String widgetState = gift.getGiftPanelAnimation().widgetState.getValue();
        long requestTimeMillis = System.currentTimeMillis();
        boolean quickSend = gift.isQuickSend();
        boolean galleryCombo = giftExtraForClient != null && giftExtraForClient.shouldSendAsGallery(galleryGift, gift.getGalleryComboCount());
        GiftPanelListener panelListener = gift.getPanelListener();
        // Uses scene 97 when the panel has batch exchange info; otherwise the gift's scene, which
        // sendGiftByPath may have set.
        int requestScene = panelListener != null && panelListener.batchExchangeInfo != null ? 97 : gift.getRequestScene();
        boolean sendFlag = SendFlags.enabled;
        String sessionId = SessionIdProvider.get();
        long giftSkinId = gift.getGiftSkinId();
        long sendSequence = gift.getSendSequence();
        long sendStartTime = GiftSendConfig.getSendStartTime();
        long sendEndTime = GiftSendConfig.getSendEndTime();
        long sendDuration = GiftSendConfig.getSendDuration();
        long receiverUserId = gift.getReceiver().userId;
        IInteractService interactService = InteractHelper.interactService;
        String guestId = interactService.getGuestSessionId(receiverUserId);
        // A receiver with no guest session is sent as an empty string.
        String guestSessionId = guestId != null ? guestId : "";
        String channelId = interactService.getChannelId();
        Long sponsorCount = galleryExtra.sponsorCount;
        Long currentCount = galleryExtra.currentCount;
        Long leftCountToSponsor = galleryExtra.realTimeLeftCountToSponsor;
        Boolean canSponsor = galleryExtra.canSponsor;
        Boolean isGalleryCombo = galleryExtra.isGalleryCombo;
        // A gift whose scene is NONE falls back to 0.
        Integer scene = sendScene != SendScene.NONE ? sendScene.getScene() : defaultScene;
        Integer tabIndex = gift.getTabIndex();
        boolean fastSend = gift.isFastSend();
        // A position of -1 is sent as null.
        Integer positionIndex = gift.getPositionIndex() == -1 ? null : Integer.valueOf(gift.getPositionIndex());
        String recommendId = gift.getRecommendId();
        Boolean recommended = gift.getIsRecommended();
        // The experiment pair is read twice, once for the group and once for the version.
        String experimentGroup = (String) GiftSendConfig.getExperimentGroup().getFirst();
        Integer experimentVersion = (Integer) GiftSendConfig.getExperimentGroup().getSecond();
        long giftPrice = GiftPriceHelper.getPrice(giftItem);
        // Several neighbouring parameters share a type, such as the long ids and times, so the
        // argument order must match sendGiftWithParams exactly. The literal false is a fixed
        // argument.
        api.sendGiftWithParams(giftId, roomId, toUserId, toMemberId, count, sendType, receiverKey, requestRoomId, linkType,
                clientVersion, retryLimit, requestTime, repeatId, trackParams, sendTimestamp, currentTimeMillis, levelType,
                experience, source, giftExtra, widgetState, requestTimeMillis, platformFlag, requestId, requestRetryCount,
                quickSend, galleryCombo, requestScene, retryScene, false, sessionId, giftSkinId, sendSequence, sendStartTime,
                sendEndTime, sendDuration, guestSessionId, channelId, listenerParams, sponsorCount, currentCount,
                leftCountToSponsor, canSponsor, isGalleryCombo, scene, tabIndex, fastSend, positionIndex, recommendId,
                effectAmount, recommended, experimentGroup, experimentVersion, giftPrice, ClientInfo.getDeviceScore(),
                ClientInfo.getNetworkType(), gift.getGiftMagicResultId(), JsonBodies.toBody(outfitParams))
                .LJIIL(new SchedulerTransformer<>()).LJJLJ(onSuccess, onError);
    }

    @Override
    public final void reportSendFailure(Exception e, GiftSendEvent2 gift) {
        if (GiftRetryPolicy.getRetryLimit(gift) != 0) {
            long errorCode = e instanceof ApiException4 ? ((ApiException4) e).getErrorCode() : -1L;
            String source = gift.getSource() != null ? gift.getSource() : "";
            IWalletExchange exchange = ServiceLocator.resolve(IWalletService.class).walletExchange();
            Boolean retryable = GiftRetryPolicy.isRetryable(gift);
            int retryLimit = GiftRetryPolicy.getRetryLimit(gift);
            String giftKey = GiftIdHelper.INSTANCE.buildGiftKey(gift, gift.getSource(), gift.getGiftId());
            long shortfall = gift.getTotalPrice() - gift.getBalance();
            GiftRetryPolicy.getRetryScene(gift);
            String filterName = gift.getGiftFilter().filterName;
            ((WalletExchange) exchange).reportExchangeFailure(dataChannel, errorCode, retryable, retryLimit, source, giftKey, shortfall, filterName);
        }
    }

    @Override
    public final String parseMonitorExtra(SendGiftResult result) {
        try {
            return MonitorExtraParser.parse(result.monitorExtra);
        } catch (Exception e) {
            Logger20.error("Error parsing SendGiftResult");
            return "";
        }
    }

    @Override
    public final void handleSendSuccess(SendGiftResult result, GiftSendEvent2 gift, String requestId, Room room, boolean fromExchange, String popEvent)
            throws JSONException {
        Logger20.info("GiftQueueSender", "handle send start");
        try {
            updateWalletBalance(gift, result);
        } catch (Exception e) {
            Analytics3.INSTANCE.reportError("error_update_wallet", e.toString());
        }
        try {
            if (!fromExchange) {
                handleDefaultItem(gift, result);
            }
            GiftSendRecorder.record(gift, result);
        } catch (Exception e) {
            Analytics3.INSTANCE.reportError("error_shared_pref", e.toString());
        }
        if (LiveGiftRankingExclusiveTabSetting.isEnabled()) {
            GiftManager.inst().getTeamRankManager().onGiftSent(result, gift.getToastDelaySeconds(), dataChannel, room, fromExchange, popEvent);
        }
        if (gift.needsRefreshAfterSend()) {
            CoroutineLauncher.launch(CoroutineScopes.create(BackgroundDispatcher.INSTANCE), null, null, new PostSendRefreshTask(null), 3);
        }
        try {
            // After the first send the flag is FALSE, so trySendPrivilegedGift later reads the
            // hint as unchecked.
            if (result.isFirstSend && dataChannel != null) {
                LivePreferences.sendFlag.setValue(Boolean.FALSE);
            }
        } catch (Exception e) {
            Analytics3.INSTANCE.reportError("error_first_send_update", e.toString());
        }
        Room currentRoom = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        if (currentRoom != null && dataChannel != null) {
            // A gift sent from a different room than the current one is reported, and no messages
            // are inserted.
            if (room != null && room.getId() != currentRoom.getId()) {
                Logger20.warn("GiftQueueSender", "send gift in another room");
                ErrorReporter22.reportWithLog(new Throwable("send gift in another room"), requestId);
            } else {
                IMessageManager manager = (IMessageManager) dataChannel.get(MessageManagerChannel.class);
                if (UserService.getInstance().user().getCurrentUser() instanceof User) {
                    User currentUser = (User) UserService.getInstance().user().getCurrentUser();
                    if (currentUser != null) {
                        List<GiftMessage> messages = GiftMessageFactory.buildMessages(currentRoom.getId(), result, gift.getReceiver().toUser(), currentUser);
                        if (!GiftSendConfig.isExchangeAvailable()) {
                            messages = GiftMessageFactory.buildMessages(currentRoom.getId(), result, gift.getReceiver().toUser(), currentUser);
                        }
                        Gift giftItem = GiftManager.inst().findGiftById(result.mGiftId);
                        if (manager != null) {
                            // When the factory returns no list, a single message is built,
                            // decorated and inserted. Otherwise each message is decorated,
                            // inserted and tracked separately.
                            if (ListUtils.isEmpty(messages)) {
                                GiftMessage message = GiftMessageFactory.buildMessage(currentRoom.getId(), result, gift.getReceiver().toUser(),
                                        currentUser);
                                if (!GiftSendConfig.isExchangeAvailable()) {
                                    message = GiftMessageFactory.buildMessage(currentRoom.getId(), result, gift.getReceiver().toUser(), currentUser);
                                }
                                gift.setGiftTag(GiftTagHelper.getTag(giftItem));
                                GiftMessageDecorator.decorate(dataChannel, result, gift, message, requestId);
                                manager.insertMessage(message);
                                EventDispatcher17.trackSendSuccess(gift.getGiftGroupTimestamp(), result.monitorExtra, result.requestId, result.mGiftId,
                                        gift.getReceiver() != null ? gift.getReceiver().userId : 0L, gift.getCount(), result.msgId,
                                        parseMonitorExtra(result));
                            } else {
                                for (GiftMessage message : messages) {
                                    GiftMessageDecorator.decorate(dataChannel, result, gift, message, requestId);
                                    manager.insertMessage(message);
                                    gift.setGiftTag(GiftTagHelper.getTag(giftItem));
                                    EventDispatcher17.trackSendSuccess(gift.getGiftGroupTimestamp(), result.monitorExtra, result.requestId,
                                            result.mGiftId, gift.getReceiver() != null ? gift.getReceiver().userId : 0L, gift.getCount(),
                                            result.msgId, parseMonitorExtra(result));
                                }
                            }
                        } else {
                            Logger20.info("GiftQueueSender", "message manager null");
                        }
                    }
                }
            }
        }
        // When exchange is unavailable, each success sends the next queued gift, so the queue
        // advances by one per successful response.
        if (!GiftSendConfig.isExchangeAvailable()) {
            drainQueue();
        }
        Logger20.info("GiftQueueSender", "handle send success");
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final DataChannel getDataChannel() {
        return dataChannel;
    }

    @Override
    public final int getRetryCount() {
        return retryCount;
    }

    @Override
    public final void setSendCallback(GiftPageCallback callback) {
        sendCallback = callback;
    }

    @Override
    public final void handleSponsorshipInfo(GiftSendEvent2 gift, SendGiftResult result) {
        if (result != null) {
            List<SponsorshipInfo> sponsorshipInfo = result.sponsorshipInfo;
            if (sponsorshipInfo != null) {
                for (SponsorshipInfo info : sponsorshipInfo) {
                    if (info != null) {
                        if (!info.becomeSponsor && result.giftGalleryComboSponsor) {
                            ToastUtils.show(R.string.o1n);
                        }
                        long receiverId = 0L;
                        GiftManager.inst().updateGalleryInfoMap(gift != null ? gift.getReceiver().userId : 0L, info);
                        if (info.becomeSponsor) {
                            if (info.lightGiftUp) {
                                GalleryTracker.trackLightUp(info.giftId, info.galleryGiftsCollectedCount, info.galleryGiftsCount,
                                        gift != null && gift.getReceiver() != null ? gift.getReceiver().userId : 0L, info.swapped);
                            }
                            String source = gift != null && gift.getSource() != null ? gift.getSource() : "";
                            Long sponsorGiftId = info.giftId;
                            boolean notLitUp = !info.lightGiftUp;
                            if (gift != null && gift.getReceiver() != null) {
                                receiverId = gift.getReceiver().userId;
                            }
                            GalleryTracker.trackBecomeSponsor(receiverId, sponsorGiftId, source, notLitUp, info.swapped);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final long resolveEffectId(GiftSendEvent2 gift, SendGiftResult result) {
        long effectId;
        if (result != null) {
            List<GiftResultData> gifts = result.gifts;
            if (gifts != null) {
                effectId = 0L;
                for (GiftResultData data : gifts) {
                    if (data.giftId != gift.getGiftId() && !data.mGift.isRandomGift) {
                        continue;
                    }
                    effectId = data.mGift.primaryEffectId;
                }
                if (effectId != 0L) {
                    return effectId;
                }
            }
        }
        effectId = gift.getEffectId();
        return effectId;
    }

    @Override
    public final void release() {
        BaseDataChannel channel = dataChannel;
        if (channel != null) {
            channel.removeObservers(this);
        }
        if (GiftManager.inst().getTeamRankManager() != null) {
            TeamRankManager teamRankManager = GiftManager.inst().getTeamRankManager();
            teamRankManager.rankRecords.clear();
            teamRankManager.refresh();
        }
    }

    @Override
    public final void drainQueue() {
        if (!sendQueue.isEmpty()) {
            sendGiftInternal(sendQueue.pollFirst());
        }
    }

    @Override
    public final void loadGiftRepository(Room room) {
        if (room != null && LiveUserLevelBackEnableSetting.INSTANCE.getValue()) {
            IUserLevelService userLevelService = ServiceLocator.resolve(IUserLevelService.class);
            userLevelService.updateLevelInfo("level_back", Boolean.FALSE, "gifting");
            GiftListRequester giftRepository = GiftManager.inst().getGiftRepository();
            long roomId = room.getId();
            boolean isHost = Boolean.TRUE.equals(dataChannel.get(UserIsAnchorChannel.class));
            ProxyGiftListCallback callback = new ProxyGiftListCallback(this);
            boolean shouldRecord = MethodIDManager.shouldRecord(202235);
            GiftListRequester.requestGiftList(giftRepository, 15, roomId, isHost, callback, 48);
            if (shouldRecord) {
                MethodIDManager.flush();
            }
        }
    }

    @Override
    public final void setContext(Context context) {
        this.context = context;
        this.bpeaHandler = new BPEAHandler(context.getMainLooper());
    }

    @Override
    public final void setDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public final void showSendFailure(GiftSendEvent2 gift) {
        String userNick = gift.getSource();
        Long diamondCount = (gift.getTotalPrice() - gift.getBalance());
        if (GiftRetryPolicy.getRetryLimit(gift) == 0) return;

        boolean coinsInsufficient = gift.getPanelListener() != null && gift.getPanelListener().batchExchangeInfo != null ?
            gift.getPanelListener().batchExchangeInfo.isExchangeRequired : gift.isCoinsInsufficient();

        if (coinsInsufficient) {
            ToastUtils.show(R.string.nu6);
        } else if (userNick != null && diamondCount > 0) {
            ToastUtils.showText(ResourceUtils4.getStringFormatted(R.string.nuw, ResourceUtils4.getStringResource(R.string.nuq)));
        } else {
            ToastUtils.show(R.string.nu4);
        }

        String anchorNick = userNick != null ? userNick : "";
        IWalletExchange exchange = ServiceLocator.resolve(IWalletService.class).walletExchange();
        Long giftId = gift.getGiftId();
        ((WalletExchange) exchange).showExchangeDialog(context, dataChannel, GiftRetryPolicy.getRetryLimit(gift), giftId, anchorNick, diamondCount, GiftIdHelper.INSTANCE.buildGiftKey(gift, gift.getSource(), gift.getGiftId()), gift.isAutoExchange(), gift.getGiftFilter().filterName);
    }

    @Override
    public final void sendGiftSentMessage(String eventSource, SendGiftResult mData) {
        if (eventSource != null && eventSource.equals("gift_panel")) {
            Long giftId = mData.mGiftId;
            JSONObject messageBody = new JSONObject();
            try {
                messageBody.put("gift_id", (giftId));
            } catch (Exception e) {
                Logger20.info("GiftQueueSender", "Error JSONObject");
            }
            EventSender2.dispatchEvent("live_stream_gift_sent_successfully_message", messageBody, System.currentTimeMillis(), false);
        }
    }
}
