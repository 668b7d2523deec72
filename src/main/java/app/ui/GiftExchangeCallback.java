/*
 * Callback for the exchange dialog opened during a gift send. On a successful exchange it copies
 * the dialog results into the shared panel state and posts a SendGiftAfterExchange event. It then
 * either requests sponsorship, for a pre_claim dialog that cannot recharge, or resends the gift
 * with the exchanged group count. onShow sets the RechargeExchangeCoinsDialogShowing flag, and
 * cancel, dismiss and retry clear it and resume the sender's queue. isFromPopup is false for every
 * call it forwards.
 */
package app.ui;

import com.bytedance.android.live.gift.GiftDialogDismissEvent;
import com.bytedance.android.live.gift.SendGiftAfterExchange;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.livesdk.RechargeExchangeCoinsDialogShowing;

import java.util.Objects;

/**
 * 兑换弹窗的回调实现，兑换完成后继续发送礼物
 * Exchange dialog callback that continues sending the gift after the exchange
 */
public final class GiftExchangeCallback implements ExchangeDialogCallback {
    // 负责发送礼物的 sender
    // Sender that performs the gift send
    public final GiftQueueSender2 sender;

    // GiftPanelState
    // Instance of GiftPanelState
    public final GiftPanelState3 giftPanelState;

    // 固定为 false
    // Always false
    public final boolean isFromPopup;

    // 弹窗信息
    // Dialog information
    public final ExchangeDialogInfo dialogInfo;

    // 兑换参数
    // Exchange parameters
    public final LiveExchangeParam exchangeParam;

    // 构造函数，初始化所有参数
    // Constructor that initializes all parameters
    public GiftExchangeCallback(GiftQueueSender2 sender, GiftPanelState3 giftPanelState, ExchangeDialogInfo dialogInfo, LiveExchangeParam exchangeParam) {
        this.sender = sender;
        this.giftPanelState = giftPanelState;
        // Fixed to false and passed unchanged to resumeSend, sendGiftByPath and
        // requestSponsorship.
        this.isFromPopup = false;
        this.dialogInfo = dialogInfo;
        this.exchangeParam = exchangeParam;
    }

    // 错误处理
    // Error handling
    @Override
    public final void onError(int error) {
    }

    // 兑换成功回调
    // Callback for successful exchange
    @Override
    public final void onExchangeSuccess(int exchangeNumber, long currentBalance, boolean canRecharge, boolean isShowAlert, int height, Boolean source) {
        // 获取当前礼物信息
        // Get current gift information
        String giftSource = giftPanelState.getSource();
        // sourceMatched gates both source kinds below: a big-gift or one-click source only counts
        // when the panel's gift id matches the source recorded on the data channel.
        boolean sourceMatched = ComboTypeChecker.matchesGiftSource(giftPanelState.getGiftId(), sender.dataChannel, giftSource);
        boolean bigGiftSource = ComboTypeChecker.isBigGiftSource(giftPanelState.getSource()) && sourceMatched;
        boolean oneClickSource = ComboTypeChecker.isOneClickSource(giftPanelState.getSource()) && sourceMatched;
        // 清除礼物缓存
        // Clear gift cache
        if (isShowAlert) {
            // Gift history is cleared only when the exchange asked to show an alert.
            giftPanelState.clearGiftHistory();
        }

        // 更新礼物状态
        // Update gift status
        giftPanelState.setGiftSendPrivate(source);
        giftPanelState.setCanRecharge(canRecharge);
        giftPanelState.setGiftPanelSelectedId(ServiceLocator26.getService(IWalletService.class).walletCenter().getSelectedId());
        giftPanelState.setGiftPanelStyleSize(height);
        // The style flag is true only when neither source kind matched; for example, a big-gift
        // source whose gift id matches gives false.
        giftPanelState.setGiftPanelStyleFlag(!bigGiftSource && !oneClickSource);
        // With no data channel, both the log line and the SendGiftAfterExchange event are skipped,
        // but the panel updates above still apply.
        if (sender.dataChannel != null) {
            Logger26.logInfo("live_ug_task_loading_log", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("onSendGiftWithExchange, exchangeType == ").append(exchangeNumber)));
            sender.dataChannel.post(SendGiftAfterExchange.class, new SendGiftAfterExchangeEventData(exchangeNumber, giftPanelState.getSource(), giftPanelState.getGiftId()));
        }
        // Without dialog info the send message is left as it was; with it, the message is "normal"
        // when recharge is possible and the dialog mode otherwise.
        if (dialogInfo != null) {
            if (canRecharge) {
                giftPanelState.setGiftSendMessage("normal");
            } else {
                giftPanelState.setGiftSendMessage(dialogInfo.mode);
            }
        }
        if (dialogInfo != null && Objects.equals(dialogInfo.mode, "normal")) {
            GiftExchangeParamsFactory.buildExchangeParams(this.sender.context);
        }
        // Only a pre_claim dialog without recharge goes to sponsorship. A pre_claim dialog with
        // canRecharge true falls through to the normal resend, using exchangeNumber as the group
        // count.
        if (dialogInfo != null && Objects.equals(this.dialogInfo.mode, "pre_claim") && !canRecharge) {
            sender.requestSponsorship(giftPanelState, exchangeParam, isFromPopup, "creator_task_exchange_popup");
        } else {
            giftPanelState.setGiftGroupCount(exchangeNumber);
            giftPanelState.resetBatch();
            sender.sendGiftByPath(giftPanelState, isFromPopup);
            // After the resend, the gift dialog is dismissed once the panel height reaches the
            // sender's DISMISS_THRESHOLD.
            if (sender.dataChannel != null && giftPanelState.getGiftPanelHeight() >= GiftQueueSender2.DISMISS_THRESHOLD.intValue()) {
                sender.dataChannel.post(GiftDialogDismissEvent.class, false);
            }
        }
    }

    // 取消充值回调
    // Callback for canceling recharge
    @Override
    public final void onCancel() {
        // This clear-and-resume pair is the same in onCancel, onDismiss and onRetry, so each way
        // of leaving the dialog lets the queued send continue.
        sender.dataChannel.put(RechargeExchangeCoinsDialogShowing.class, false);
        sender.resumeSend(giftPanelState, isFromPopup);
    }

    // 隐藏对话框回调
    // Callback for hiding the dialog
    @Override
    public final void onDismiss() {
        sender.dataChannel.put(RechargeExchangeCoinsDialogShowing.class, false);
        sender.resumeSend(giftPanelState, isFromPopup);
    }

    // 结果回调
    // Result callback
    @Override
    public final void onResult(int state, boolean success) {
        // The state code is ignored; only the success flag decides whether sending is enabled on
        // the panel.
        giftPanelState.setSendEnabled(success);
    }

    // 重试充值回调
    // Callback for retrying recharge
    @Override
    public final void onRetry() {
        sender.dataChannel.put(RechargeExchangeCoinsDialogShowing.class, false);
        sender.resumeSend(giftPanelState, isFromPopup);
    }

    // 显示对话框回调
    // Callback for showing the dialog
    @Override
    public final void onShow() {
        // Set to true here and back to false by onCancel, onDismiss and onRetry.
        sender.dataChannel.put(RechargeExchangeCoinsDialogShowing.class, true);
    }
}
