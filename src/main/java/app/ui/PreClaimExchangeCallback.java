package app.ui;

import com.bytedance.android.live.gift.SendGiftAfterExchange;
import com.bytedance.android.live.wallet.IWalletService;

import java.util.Objects;

/**
 * 创作者任务页面使用的兑换回调
 * Exchange callback used by the creator task page
 */
public final class PreClaimExchangeCallback implements ExchangeDialogCallback {
    // 负责发送礼物的 sender
    // Sender that performs the gift send
    public final GiftQueueSender2 sender;

    // GiftPanelState
    // Instance of GiftPanelState
    public final GiftPanelState3 giftPanelState;

    // 弹窗类型
    // Type of popup
    public final String pageType;

    // 兑换参数
    // Exchange parameters
    public final LiveExchangeParam exchangeParam;

    // 构造函数，初始化所有参数
    // Constructor that initializes all parameters
    public PreClaimExchangeCallback(GiftQueueSender2 sender, GiftPanelState3 giftPanelState, String pageType, LiveExchangeParam exchangeParam) {
        // pageType may be null. Objects.equals treats null as unequal, so a null page type takes
        // the direct-send path.
        this.sender = sender;
        this.giftPanelState = giftPanelState;
        this.pageType = pageType;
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
        // pageType is written unconditionally. The dialog mode and canRecharge do not change it.
        giftPanelState.setGiftSendMessage(pageType);

        // 获取当前礼物信息
        // Get information of the current gift
        boolean bigGift = false;
        String giftSource = giftPanelState.getSource();
        boolean sourceMatched = ComboTypeChecker.matchesGiftSource(giftPanelState.getGiftId(), sender.dataChannel, giftSource);
        // bigGift requires a source match. oneClickGift is read without one, and the match is
        // applied to it only in the style flag.
        if (ComboTypeChecker.isBigGiftSource(giftPanelState.getSource()) && sourceMatched) {
            bigGift = true;
        }
        boolean oneClickGift = ComboTypeChecker.isOneClickSource(giftPanelState.getSource());

        // 更新礼物状态
        // Update gift status
        boolean isPrivate = canRecharge;
        // canRecharge is stored as-is. setGiftSendPrivate is never called from this callback.
        giftPanelState.setCanRecharge(isPrivate);
        giftPanelState.setGiftPanelSelectedId(ServiceLocator26.getService(IWalletService.class).walletCenter().getSelectedId());
        giftPanelState.setGiftPanelStyleSize(height);
        // The flag comes out true only when the gift is neither a matched big-gift source nor a
        // matched one-click source.
        giftPanelState.setGiftPanelStyleFlag(!bigGift && !(oneClickGift && sourceMatched));
        if (sender.dataChannel != null) {
            Logger26.logInfo("live_ug_task_loading_log", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("onSendGiftWithExchange, exchangeType == ").append(exchangeNumber)));
            sender.dataChannel.post(SendGiftAfterExchange.class, new SendGiftAfterExchangeEventData(exchangeNumber, giftPanelState.getSource(), giftPanelState.getGiftId()));
        }

        // "pre_claim" requests sponsorship whatever canRecharge is. The request is tagged
        // "creator_task_page", and isFromPopup is passed as false.
        if (Objects.equals(pageType, "pre_claim")) {
            sender.requestSponsorship(giftPanelState, this.exchangeParam, false, "creator_task_page");
        } else {
            // Otherwise the exchanged count becomes the group count and the send goes through
            // sendGiftDirect. No dismiss event is posted.
            giftPanelState.setGiftGroupCount(exchangeNumber);
            giftPanelState.resetBatch();
            sender.sendGiftDirect(giftPanelState);
        }
    }

    // 取消充值回调
    // Callback for canceling recharge
    @Override
    public final void onCancel() {

    }

    // 隐藏对话框回调
    // Callback for dismissing the dialog
    @Override
    public final void onDismiss() {

    }

    // 结果回调
    // Result callback
    @Override
    public final void onResult(int state, boolean success) {

    }

    // 重试充值回调
    // Callback for retrying recharge
    @Override
    public final void onRetry() {

    }

    // 显示对话框回调
    // Callback for showing the dialog
    @Override
    public final void onShow() {

    }
}
