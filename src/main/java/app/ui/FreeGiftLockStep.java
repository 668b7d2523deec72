/*
 * Success step for gifts whose sub info has lock type 5: after such a send it reloads the gift
 * list from the gift repository. When the panel's banner config is the free-gift backpack scene,
 * it first posts a dialog dismiss. Every other gift passes through untouched, and the step returns
 * the continue result either way.
 */
package app.ui;

import com.bytedance.android.live.gift.GiftDialogDismissEvent;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

public final class FreeGiftLockStep extends SuccessResultHandler {
    public FreeGiftLockStep(GiftTransactionContext context) {
        super(context);
    }

    @Override
    public final HandlerResult2 handleResult(ChainContext3<GiftSendState3> chainContext, SendSuccessResult successResult) {
        GiftSendState3 sendState = chainContext.state;
        GiftTransactionRequest request = sendState.request;
        GiftPanelState3 panelState = request.giftSendEvent;
        Gift gift = request.gift;
        // The room comes from the panel state rather than from request.room, and only its id is
        // used, for the reload.
        Room room = panelState.getRoom();

        GiftPageCallback pageCallback = this.pageCallback;

        // 锁定类型为 5 的礼物发送后重新请求礼物列表
        // Reload the gift list after sending a gift with lock type 5
        if (gift != null && gift.giftSubInfo != null && gift.giftSubInfo.mLockType == 5) {
            // The dismiss event is posted with false, and only for the free-gift backpack scene;
            // other lock-5 sends keep the dialog open while the list reloads.
            if (panelState.getGiftBannerConfig() == BackpackSendScene.BACKPACK_SEND_SCENE_FREE_GIFT) {
                this.dataChannel.post(GiftDialogDismissEvent.class, false);
            }

            // The anchor flag is unboxed from the data channel and passed through to the gift list
            // request.
            boolean isAnchor = (Boolean) this.dataChannel.get(UserIsAnchorChannel.class);

            // forceReport is set on the shared Analytics3 instance before the request and is not
            // reset here, so the change outlasts this step.
            if (GiftRepositoryHolder.repository.isRealTimeEnabled) {
                Analytics3 analytics = Analytics3.instance;
                analytics.forceReport = true;
            }

            GiftListRequester giftRepository = GiftManager.inst().getGiftRepository();
            long roomId = room.getId();
            // The reloaded list is delivered through this wrapper to the page callback captured
            // from the handler.
            DirectGiftListCallback directCallback = new DirectGiftListCallback(pageCallback);
            // exitMethod runs only when enterMethod returned true, which keeps each enter and exit
            // paired around the request.
            boolean methodEntered = MethodIDManager.enterMethod(202235);
            GiftListRequester.requestGiftList(giftRepository, 13, roomId, isAnchor, directCallback, 48);
            if (methodEntered) {
                MethodIDManager.exitMethod();
            }
        }

        return ContinueResult2.INSTANCE;
    }
}
