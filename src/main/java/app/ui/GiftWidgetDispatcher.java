/*
 * Forwards gift display events from the widget callback interface to a GiftWidgetKotlin instance
 * and its animation widget. Each event first reaches the animation widget when one exists. Sticker
 * handling also needs a gift panel, and it goes to controllers obtained from StickerGiftRegistry
 * or StickerGiftFactory. GiftManager supplies the gift type for each message from its mGift.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.business.tray.AbsNormalGiftAnimWidget;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

/**
 * {@link GiftWidgetCallback} 实现：把事件转发到 {@link GiftWidgetKotlin} 及其礼物动画 widget。
 *
 * filterQueue 只处理 sticker 与特殊礼物两类：sticker 交给 StickerGiftRegistry 中登记的控制器；
 * 特殊礼物交给 widget 的 {@link com.bytedance.android.livesdk.gift.base.platform.business.tray.AbsNormalGiftAnimWidget}。
 */
public final class GiftWidgetDispatcher implements GiftWidgetCallback {
    public final GiftWidgetKotlin widget;

    public GiftWidgetDispatcher(GiftWidgetKotlin giftWidgetKotlin) {
        this.widget = giftWidgetKotlin;
    }

    /** 按礼物类型交给 widget 展示 */
    @Override
    public void showGift(GiftMessage message) {
        // The tray display is chosen from the gift type that GiftManager assigns to message.mGift.
        this.widget.showGiftInTray(message, GiftManager.inst().getGiftType(message.mGift));
    }

    /** 按类型过滤队列，仅 STICKER_GIFT / SPECIAL_GIFT 生效 */
    @Override
    public void filterQueue(GiftGalleryType giftType, Function1<Object, Boolean> predicate) {
        // Only sticker and special types are filtered; any other type, or a missing controller or
        // animation widget, makes the call a no-op.
        switch (giftType) {
            case STICKER_GIFT:
                // Sticker queues live in the controller registered for STICKER_GIFT, not in this
                // widget.
                GiftGalleryController controller = StickerGiftRegistry.get(GiftGalleryType.STICKER_GIFT);
                if (controller != null) {
                    controller.filterQueue(predicate);
                    return;
                }
                return;
            case SPECIAL_GIFT:
                AbsNormalGiftAnimWidget animWidget = this.widget.animWidget;
                if (animWidget != null) {
                    animWidget.filterQueue(predicate);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /** 通知动画 widget，并在需要时交给 sticker 控制器渲染 */
    @Override
    public void showEffect(GiftMessage message, GiftEffectState state, Map<String, String> priority) {
        // The animation widget is notified even when no sticker rendering follows.
        AbsNormalGiftAnimWidget animWidget = this.widget.animWidget;
        if (animWidget != null) {
            animWidget.showEffect(message);
        }
        // Sticker rendering needs both an effect state and a gift panel; without either one, the
        // method stops after the animation widget call.
        if (state == null || this.widget.giftPanel == null) {
            return;
        }
        // A null controller from the factory means the message needs no sticker rendering, and
        // that outcome is logged instead.
        GiftGalleryController giftGalleryController = StickerGiftFactory.create(message, GiftManager.inst().getGiftType(message.mGift));
        if (giftGalleryController != null) {
            GiftLogger.sendMsg("gift_sticker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("check message if user is anchor passed toID: ").append(GiftComboCalculator.getToId(message)).append(" currentID : ").append(UserService.getInstance().user().getCurrentUserId())));
            // The state id and the state itself go with the message into the controller's queue.
            giftGalleryController.enqueue(message, state.getId(), state);
            return;
        }
        GiftLogger.sendMsg("gift_sticker", "no need to render");
    }

    /** 清屏模式下丢弃消息并记录丢弃原因 */
    @Override
    public void dropInClearMode(GiftMessage message) {
        // The message is only logged and tracked as dropped for screen-clear mode, at the stage
        // before any effect download; nothing is shown.
        GiftLogger.sendMsg("GiftWidget", "drop gift msg due to clear screen mode");
        GiftEventTracker.trackDropped(message, DropReason2.SCREEN_CLEAR_MODE, EffectDownloadStage.DOWNLOAD_EFFECT_BEFORE_ENQUEUE, null);
    }

    /** 通知动画 widget，并在 giftPanel 存在时按礼物类型分发消息 */
    @Override
    public void onEffectMessage(GiftMessage giftMessage, GiftSendParams sendParams, ConcurrentHashMap<String, String> extraInfoMap) {
        AbsNormalGiftAnimWidget animWidget = this.widget.animWidget;
        if (animWidget != null) {
            animWidget.onEffectMessage(giftMessage, sendParams, extraInfoMap);
        }
        // Dispatch by gift type happens only while the widget has a gift panel; the animation
        // widget is informed either way.
        if (this.widget.giftPanel != null) {
            EventTarget.dispatch(giftMessage, GiftManager.inst().getGiftType(giftMessage.mGift));
        }
    }
}
