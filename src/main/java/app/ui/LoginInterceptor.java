/*
 * Blocks interaction for users who are not logged in. It starts a login flow on the top activity
 * with a titled interact LoginParams, tied to the widget's lifecycle, then reports a logout
 * interception, logs the source and returns true. Logged-in users get false.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class LoginInterceptor implements InteractInterceptor {
    public final LiveWidget widget;

    public LoginInterceptor(LiveWidget liveWidget) {
        this.widget = liveWidget;
    }

    @Override
    public final boolean intercept(String source) {
        // The top activity is looked up before the login check, so this runs even for logged-in
        // users.
        Activity activity = ServiceLocator26.getService(IHostAction.class).getTopActivity();
        if (!UserService.getInstance().user().isLogin()) {
            UserCenter userCenter = UserService.getInstance().user();
            LoginParams params = new LoginParams();
            params.title = DisplayUtils3.getString(R.string.vvk);
            params.enterFrom = "interact";
            // Mode 0 is set on the login parameters along with enterFrom interact.
            params.mode = 0;
            ((LifecycleObservable) userCenter.login(activity, new LoginParams4(params))
                    .bind(LifecycleUtils.bindLifecycle(this.widget))).subscribe(new EmptyCallback3<>());
            // Interception returns true right after starting login without waiting for it, so the
            // original action is not resumed here.
            LinkMicTrackingHelper.reportInterceptedEntrance("logout");
            LinkMicALogger.iWithDefaults(12, BizType5.BIZ.getValue() + "_LoginInterceptor_" + 42,
                    "onInteractIconClickForApply intercepted by LoginInterceptor, from: " + source, null, null
            );
            return true;
        }
        return false;
    }
}
