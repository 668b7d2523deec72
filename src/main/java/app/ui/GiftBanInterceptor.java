/*
 * Stops the pre-transaction chain when the user service marks the user as intercepted for the gift
 * permission; otherwise it continues with no side effects.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

/**
 * Interceptor that stops gift sending when the user service intercepts the gift operation.
 */
public final class GiftBanInterceptor extends InterceptorBase {

    public GiftBanInterceptor(GiftTransactionContext context) {
        super(context);
    }

    @Override
    public final HandlerResult2 process(ChainContext3<PreTransactionChainData> chain) {
        GiftPanelState3 panelState = chain.data.panelState;

        if (!UserService.getInstance().user().isIntercepted(CommentPermission3.GIFT)) {
            return ContinueResult2.INSTANCE;
        }

        // On a block the host is reset, passing true when the panel has no send listener. Then the
        // reason "intercept" and code "9" are reported and a business error is tracked.
        resetHostState(panelState.getGiftSendListener() == null);
        Analytics3.markReason(panelState, "intercept");
        Analytics3.report(
            panelState.getGiftId(),
            panelState.getGiftGroupTimestamp(),
            "9", "intercept",
            panelState.getSource(),
            panelState.getGiftGalleryTag()
        );
        EventDispatcher17.track(BizErrorType.PRE_REQ_BIZ_ERROR, panelState);
        return InterceptResult8.INSTANCE;
    }
}
