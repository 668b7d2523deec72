/*
 * Sends an analytics event for a recovery click and opens the account recovery page through the
 * router, with fixed extra parameters and a transition animation. The two static methods are
 * independent, and neither needs the other to run first.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.tiktok.lite.R;

public final class AccountRecoverNavigator {
    public static final AccountRecoverNavigator INSTANCE = new AccountRecoverNavigator();

    /**
     * Builds three parameters, two taken from the caller and one fixed text label, and sends them
     * as one event.
     */
    public static void logRecoveryClick(String enterFrom, String enterMethod) {
        EventParamsBuilder params = new EventParamsBuilder();
        params.appendParam("enter_from", enterFrom);
        params.appendParam("enter_method", enterMethod);
        params.appendParam("text", "click_recovery");
        EventTracker.trackEventAll("click_login_acct_recovery", params.params);
    }

    public static void openRecovery(AccountRecoverNavigator self, Context ctx, String enterFrom) {
        SmartRoute route = SmartRouter.buildRoute(ctx, "aweme://account_recover");
        route.withParam("feedback_id", "4678");
        route.withParam("from_type", "");
        route.withParam("group", "0");
        route.withParam("enter_from", enterFrom);
        route.withAnimation(R.anim.fx, R.anim.a7);
        route.open();
    }
}
