/*
 * Blocks gifting when the host user service reports that minor protection is needed; otherwise it
 * continues with no side effects.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostUser;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Pre-transaction interceptor that blocks gift sending for users under minor protection mode.
 */
public final class MinorProtectInterceptor extends InterceptorBase {

    public MinorProtectInterceptor(GiftTransactionContext context) {
        super(context);
    }

    @Override
    public final HandlerResult2 process(ChainContext3<PreTransactionChainData> chain) {
        GiftPanelState3 panelState = chain.data.panelState;
        // The service is looked up on each call instead of being kept in the interceptor.
        IHostUser userService = ServiceLocator26.get(IHostUser.class);

        if (userService.isNeedProtectMinor()) {
            // The user sees a toast first. Then the host is reset (true when there is no send
            // listener), the reason "protectMinor" and code "1" are reported, and a business error
            // is tracked.
            ToastUtils.show(R.string.vwj);
            resetHostState(panelState.getGiftSendListener() == null);
            Analytics3.markReason(panelState, "protectMinor");
            Analytics3.report(
                panelState.getGiftId(),
                panelState.getGiftGroupTimestamp(),
                "1", "forbidden",
                panelState.getSource(),
                panelState.getGiftGalleryTag()
            );
            EventDispatcher17.track(BizErrorType.PRE_REQ_BIZ_ERROR, panelState);
            return InterceptResult8.INSTANCE;
        }
        return ContinueResult2.INSTANCE;
    }
}
