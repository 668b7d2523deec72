/*
 * Lets the chain continue for a logged-in user; otherwise it starts the login flow and stops the
 * chain with a business error.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.android.ugc.tiktok.lite.R;

public final class LoginRequiredInterceptor extends InterceptorBase {

    public LoginRequiredInterceptor(GiftTransactionContext context) {
        super(context);
    }

    @Override
    public final HandlerResult2 process(ChainContext3<PreTransactionChainData> chain) {
        GiftPanelState3 panelState = chain.data.panelState;
        // The context and login observer are fetched before the login check, so they are read even
        // when the user is already logged in.
        Context context = env.giftQueueSender.getContext();
        EmptyCallback3<CurrentUser2> loginCb = chain.session.giftQueueSender.getLoginObservable();

        if (UserService.getInstance().user().isLogin()) {
            return ContinueResult2.INSTANCE;
        }

        // Navigate to login
        UserSession userSession = UserService.getInstance().user();
        // Login request for the gift-send action, with request code 1001 and a title taken from a
        // string resource.
        LoginParams params = new LoginParams();
        params.title = DisplayUtils3.getStringResource(R.string.vyf);
        params.requestCode = 1001;
        params.enterFrom = "live_detail";
        params.action = "gift_send";
        params.featureKey = "enableGift";

        // The chain does not wait for login: the result goes to the sender's login observer, while
        // this step stops the send at once.
        userSession.login(context, new LoginParams4(params))
            .subscribe(loginCb);

        resetHostState(panelState.getGiftSendListener() == null);
        Analytics3.markReason(panelState, "notLogin");
        Analytics3.report(
            panelState.getGiftId(),
            panelState.getGiftGroupTimestamp(),
            "2", "unlogin",
            panelState.getSource(),
            panelState.getGiftGalleryTag()
        );
        EventDispatcher17.track(BizErrorType.PRE_REQ_BIZ_ERROR, panelState);
        return InterceptResult8.INSTANCE;
    }
}
